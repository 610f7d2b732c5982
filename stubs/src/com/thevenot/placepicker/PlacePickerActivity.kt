// Stand-in for PlacePicker's map activity (com.thevenot.placepicker, not served by the registry).
// There is no map here: the place is given by its latitude and longitude (starting at the builder's
// setLatLong), or found by name through the search bar (android.location.Geocoder). "Use this
// location" looks up the address of the place (Geocoder; if none is found, one Address carrying
// the coordinates) and returns AddressData(latitude, longitude, addressList) under
// "ADDRESS_INTENT" with RESULT_OK. Back returns RESULT_CANCELED.
package com.thevenot.placepicker

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

class PlacePickerActivity : Activity() {

    companion object {
        internal const val ADDRESS_INTENT = "ADDRESS_INTENT"

        internal const val EXTRA_LATITUDE = "placepicker.extra.LATITUDE"
        internal const val EXTRA_LONGITUDE = "placepicker.extra.LONGITUDE"
        internal const val EXTRA_SHOW_LAT_LONG = "placepicker.extra.SHOW_LAT_LONG"
        /**
         * The builder puts the map style, map type, location button position, hide-location-button
         * flag and search API key into the Intent, but this activity never reads them. Those
         * settings therefore change nothing here, whereas the library's map activity applies them
         * to its map and its controls.
         */
        internal const val EXTRA_MAP_STYLE = "placepicker.extra.MAP_STYLE"
        internal const val EXTRA_MAP_TYPE = "placepicker.extra.MAP_TYPE"
        internal const val EXTRA_FAB_COLOR = "placepicker.extra.FAB_COLOR"
        internal const val EXTRA_MARKER_COLOR = "placepicker.extra.MARKER_COLOR"
        internal const val EXTRA_SECONDARY_TEXT_COLOR = "placepicker.extra.SECONDARY_TEXT_COLOR"
        internal const val EXTRA_BOTTOM_VIEW_COLOR = "placepicker.extra.BOTTOM_VIEW_COLOR"
        internal const val EXTRA_LOCATION_BUTTON_POSITION = "placepicker.extra.LOCATION_BUTTON_POSITION"
        internal const val EXTRA_SEARCH_BAR = "placepicker.extra.SEARCH_BAR"
        internal const val EXTRA_SEARCH_API_KEY = "placepicker.extra.SEARCH_API_KEY"
        internal const val EXTRA_HIDE_LOCATION_BUTTON = "placepicker.extra.HIDE_LOCATION_BUTTON"
    }

    private lateinit var latitudeField: EditText
    private lateinit var longitudeField: EditText
    private lateinit var coordinates: TextView
    private lateinit var status: TextView
    private lateinit var selectButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = resources.displayMetrics.density
        val pad = (16 * density).toInt()

        val markerColor = color(EXTRA_MARKER_COLOR, Color.RED)
        val secondaryTextColor = color(EXTRA_SECONDARY_TEXT_COLOR, Color.DKGRAY)

        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val top = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(top, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))

        if (intent.getBooleanExtra(EXTRA_SEARCH_BAR, false)) {
            val searchRow = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
            val query = EditText(this).apply {
                hint = "Search a place"
                inputType = InputType.TYPE_CLASS_TEXT
                isSingleLine = true
            }
            val search = Button(this).apply { text = "Search" }
            search.setOnClickListener { searchPlace(query.text.toString()) }
            searchRow.addView(query, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            searchRow.addView(search, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            top.addView(searchRow, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }

        latitudeField = coordinateField("Latitude", intent.getDoubleExtra(EXTRA_LATITUDE, 0.0))
        longitudeField = coordinateField("Longitude", intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0))
        top.addView(label("Latitude", markerColor))
        top.addView(latitudeField, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        top.addView(label("Longitude", markerColor))
        top.addView(longitudeField, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        val bottom = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(color(EXTRA_BOTTOM_VIEW_COLOR, Color.WHITE))
        }
        coordinates = label("", secondaryTextColor)
        if (!intent.getBooleanExtra(EXTRA_SHOW_LAT_LONG, false)) coordinates.visibility = TextView.GONE
        status = label("", secondaryTextColor)
        selectButton = Button(this).apply {
            text = "Use this location"
            setTextColor(Color.WHITE)
            setBackgroundColor(color(EXTRA_FAB_COLOR, Color.rgb(0, 121, 107)))
            setOnClickListener { selectPlace() }
        }
        bottom.addView(coordinates)
        bottom.addView(status)
        bottom.addView(selectButton, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        root.addView(bottom, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        setContentView(root)
        showCoordinates()
    }

    private fun color(extra: String, default: Int): Int {
        val res = intent.getIntExtra(extra, 0)
        if (res == 0) return default
        return try {
            getColor(res)
        } catch (e: Resources.NotFoundException) {
            default
        }
    }

    private fun label(text: String, color: Int) = TextView(this).apply {
        this.text = text
        setTextColor(color)
        gravity = Gravity.START
    }

    private fun coordinateField(hint: String, value: Double) = EditText(this).apply {
        this.hint = hint
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
            InputType.TYPE_NUMBER_FLAG_SIGNED
        setText(value.toString())
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showCoordinates()
        })
    }

    private fun showCoordinates() {
        val lat = latitudeField.text.toString().toDoubleOrNull()
        val lon = longitudeField.text.toString().toDoubleOrNull()
        coordinates.text = if (lat != null && lon != null)
            String.format(Locale.US, "%.5f, %.5f", lat, lon) else ""
    }

    /** The place in the fields, or null (with the field marked) if it is not a valid coordinate. */
    private fun readPlace(): Pair<Double, Double>? {
        val lat = latitudeField.text.toString().toDoubleOrNull()
        val lon = longitudeField.text.toString().toDoubleOrNull()
        if (lat == null || lat < -90 || lat > 90) {
            latitudeField.error = "Latitude must be between -90 and 90"
            return null
        }
        if (lon == null || lon < -180 || lon > 180) {
            longitudeField.error = "Longitude must be between -180 and 180"
            return null
        }
        return lat to lon
    }

    private fun searchPlace(query: String) {
        if (query.isBlank()) return
        status.text = "Searching..."
        Thread {
            val found: Address? = try {
                if (Geocoder.isPresent()) {
                    @Suppress("DEPRECATION")
                    Geocoder(this, Locale.getDefault()).getFromLocationName(query, 1)?.firstOrNull()
                } else null
            } catch (e: Exception) {
                null
            }
            runOnUiThread {
                if (found != null && found.hasLatitude() && found.hasLongitude()) {
                    latitudeField.setText(found.latitude.toString())
                    longitudeField.setText(found.longitude.toString())
                    status.text = found.getAddressLine(0) ?: query
                } else {
                    status.text = "No place found for \"$query\""
                }
            }
        }.start()
    }

    private fun selectPlace() {
        val (lat, lon) = readPlace() ?: return
        selectButton.isEnabled = false
        status.text = "Finding the address..."
        Thread {
            val addresses = addressesOf(lat, lon)
            runOnUiThread {
                if (isFinishing) return@runOnUiThread
                setResult(RESULT_OK, Intent().putExtra(ADDRESS_INTENT, AddressData(lat, lon, addresses)))
                finish()
            }
        }.start()
    }

    private fun addressesOf(lat: Double, lon: Double): List<Address> {
        try {
            if (Geocoder.isPresent()) {
                @Suppress("DEPRECATION")
                val found = Geocoder(this, Locale.getDefault()).getFromLocation(lat, lon, 1)
                if (!found.isNullOrEmpty()) return found
            }
        } catch (e: Exception) {
            // no geocoding service: fall back to the coordinates
        }
        val address = Address(Locale.getDefault()).apply {
            latitude = lat
            longitude = lon
            setAddressLine(0, String.format(Locale.US, "%.5f, %.5f", lat, lon))
        }
        return listOf(address)
    }
}
