// Stand-in for the sheets "options" DisplayMode (com.maxkeppeler.sheets.options, not served by the
// registry): hands on to the served com.maxkeppeler.sheets.option.DisplayMode.
package com.maxkeppeler.sheets.options

enum class DisplayMode(internal val served: com.maxkeppeler.sheets.option.DisplayMode) {
    GRID_HORIZONTAL(com.maxkeppeler.sheets.option.DisplayMode.GRID_HORIZONTAL)
}
