// Stand-in for org.imaginativeworld.whynotimagecarousel.utils.Utils (the WhyNotImageCarousel
// library, not served by the registry): loads a CarouselItem's image into an ImageView.
package org.imaginativeworld.whynotimagecarousel.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

object Utils {
    /**
     * A URL item is loaded with Glide (its headers sent with the request), showing the
     * placeholder meanwhile and on failure; a drawable item is set directly; an item with
     * neither shows the placeholder.
     */
    @JvmStatic
    fun setImage(imageView: ImageView, item: CarouselItem, @DrawableRes imagePlaceholder: Int) {
        val placeholder = if (imagePlaceholder != 0) imageView.context.getDrawable(imagePlaceholder) else null
        setImage(imageView, item, placeholder)
    }

    internal fun setImage(imageView: ImageView, item: CarouselItem, placeholder: Drawable?) {
        val url = item.imageUrl
        val drawable = item.imageDrawable
        when {
            url != null -> {
                val headers = item.headers
                val model: Any = if (headers.isNullOrEmpty()) url else GlideUrl(
                    url, LazyHeaders.Builder().apply { headers.forEach { (k, v) -> addHeader(k, v) } }.build()
                )
                Glide.with(imageView).load(model).placeholder(placeholder).error(placeholder).into(imageView)
            }
            drawable != null -> {
                Glide.with(imageView).clear(imageView)
                imageView.setImageResource(drawable)
            }
            else -> {
                Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(placeholder)
            }
        }
    }
}
