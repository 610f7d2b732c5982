// Stand-in for PlacePicker's com.thevenot.placepicker.MapType (not served by the registry): the kind
// of map the picker shows.
package com.thevenot.placepicker

enum class MapType {
    NORMAL
}
