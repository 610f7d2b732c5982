// Stand-in for org.imaginativeworld.whynotimagecarousel.model.CarouselItem (the
// WhyNotImageCarousel library, not served by the registry): one item of an ImageCarousel.
package org.imaginativeworld.whynotimagecarousel.model

import androidx.annotation.DrawableRes

/**
 * An image given by URL ([imageUrl], loaded remotely, with [headers] sent as HTTP headers) or by
 * a drawable resource ([imageDrawable]), and an optional [caption].
 */
class CarouselItem private constructor(
    val imageUrl: String?,
    @DrawableRes val imageDrawable: Int?,
    val caption: String?,
    val headers: Map<String, String>?
) {
    constructor(imageUrl: String? = null, caption: String? = null, headers: Map<String, String>? = null) :
        this(imageUrl, null, caption, headers)

    constructor(@DrawableRes imageDrawable: Int?, caption: String? = null, headers: Map<String, String>? = null) :
        this(null, imageDrawable, caption, headers)

    override fun toString(): String =
        "CarouselItem(imageUrl=$imageUrl, imageDrawable=$imageDrawable, caption=$caption, headers=$headers)"
}
