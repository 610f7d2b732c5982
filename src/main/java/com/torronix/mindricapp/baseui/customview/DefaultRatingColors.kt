/*
 * Maps star levels five to one to color resource ids, resolved later through
 * ContextCompat.getColor.
 */
package com.torronix.mindricapp.baseui.customview

import com.torronix.mindricapp.R

enum class DefaultRatingColors(val color: Int) {
    FIVE(R.color.teal_600),
    FOUR(R.color.green_600),
    THREE(R.color.yellow_700),
    TWO(R.color.blue_800),
    ONE(R.color.orange_800)
}
