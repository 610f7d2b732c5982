// Stand-in for PlacePicker (com.thevenot.placepicker.PlacePicker, not served by the registry): the
// builder of the Intent that opens PlacePickerActivity, which returns an AddressData under
// "ADDRESS_INTENT".
package com.thevenot.placepicker

import android.app.Activity
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.RawRes

class PlacePicker {

    /** Side of the screen the "my location" button sits on. */
    enum class Position {
        LEFT
    }

    class IntentBuilder {
        private var latitude = 0.0
        private var longitude = 0.0
        private var showLatLong = false
        private var mapRawResourceStyle = 0
        private var mapType = MapType.NORMAL
        private var fabColor = 0
        private var markerImageColor = 0
        private var secondaryTextColor = 0
        private var bottomViewColor = 0
        private var myLocationButtonPosition = Position.LEFT
        private var placeSearchBar = false
        private var searchApiKey: String? = null
        private var hideLocationButton = false

        /** Where the picker starts. */
        fun setLatLong(latitude: Double, longitude: Double): IntentBuilder = apply {
            this.latitude = latitude
            this.longitude = longitude
        }

        /** Shows the coordinates of the current place. */
        fun showLatLong(show: Boolean): IntentBuilder = apply { showLatLong = show }

        fun setMapRawResourceStyle(@RawRes style: Int): IntentBuilder = apply { mapRawResourceStyle = style }

        fun setMapType(type: MapType): IntentBuilder = apply { mapType = type }

        fun setFabColor(@ColorRes color: Int): IntentBuilder = apply { fabColor = color }

        fun setMarkerImageImageColor(@ColorRes color: Int): IntentBuilder = apply { markerImageColor = color }

        fun setSecondaryTextColor(@ColorRes color: Int): IntentBuilder = apply { secondaryTextColor = color }

        fun setBottomViewColor(@ColorRes color: Int): IntentBuilder = apply { bottomViewColor = color }

        fun setMyLocationButtonPosition(position: Position): IntentBuilder = apply { myLocationButtonPosition = position }

        /** Shows a search bar that finds a place by name. */
        fun setPlaceSearchBar(enabled: Boolean, apiKey: String): IntentBuilder = apply {
            placeSearchBar = enabled
            // The key only travels in the Intent. This stub's search bar uses Geocoder and ignores
            // the key, whereas the library's search bar needs it for its place search.
            searchApiKey = apiKey
        }

        fun hideLocationButton(hide: Boolean): IntentBuilder = apply { hideLocationButton = hide }

        fun build(activity: Activity): Intent =
            Intent(activity, PlacePickerActivity::class.java)
                .putExtra(PlacePickerActivity.EXTRA_LATITUDE, latitude)
                .putExtra(PlacePickerActivity.EXTRA_LONGITUDE, longitude)
                .putExtra(PlacePickerActivity.EXTRA_SHOW_LAT_LONG, showLatLong)
                .putExtra(PlacePickerActivity.EXTRA_MAP_STYLE, mapRawResourceStyle)
                .putExtra(PlacePickerActivity.EXTRA_MAP_TYPE, mapType.name)
                .putExtra(PlacePickerActivity.EXTRA_FAB_COLOR, fabColor)
                .putExtra(PlacePickerActivity.EXTRA_MARKER_COLOR, markerImageColor)
                .putExtra(PlacePickerActivity.EXTRA_SECONDARY_TEXT_COLOR, secondaryTextColor)
                .putExtra(PlacePickerActivity.EXTRA_BOTTOM_VIEW_COLOR, bottomViewColor)
                .putExtra(PlacePickerActivity.EXTRA_LOCATION_BUTTON_POSITION, myLocationButtonPosition.name)
                .putExtra(PlacePickerActivity.EXTRA_SEARCH_BAR, placeSearchBar)
                .putExtra(PlacePickerActivity.EXTRA_SEARCH_API_KEY, searchApiKey)
                .putExtra(PlacePickerActivity.EXTRA_HIDE_LOCATION_BUTTON, hideLocationButton)
    }
}
