// Stand-in for the sheets "options" Option (com.maxkeppeler.sheets.options, not served by the
// registry): an icon and a title, shown through the served com.maxkeppeler.sheets.option.Option.
package com.maxkeppeler.sheets.options

import androidx.annotation.DrawableRes

class Option(@DrawableRes val drawableRes: Int, val titleText: String) {

    internal fun toServed() = com.maxkeppeler.sheets.option.Option(drawableRes, titleText)
}
