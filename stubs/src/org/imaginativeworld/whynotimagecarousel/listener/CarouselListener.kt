// Stand-in for org.imaginativeworld.whynotimagecarousel.listener.CarouselListener (the
// WhyNotImageCarousel library, not served by the registry): the callbacks of an ImageCarousel.
package org.imaginativeworld.whynotimagecarousel.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselListener {
    /** Gives a custom item view; null keeps the carousel's own item view (image and caption). */
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding? = null

    /** Fills a custom item view made by [onCreateViewHolder]; not called for the carousel's own. */
    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {}

    /** A tap on the item at [position]. */
    fun onClick(position: Int, carouselItem: CarouselItem) {}
}
