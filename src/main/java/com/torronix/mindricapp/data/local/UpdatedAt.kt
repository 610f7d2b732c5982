/*
 * Gson maps the JSON keys date, timezone and timezone_type onto these nullable fields, which
 * default to null.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

data class UpdatedAt(
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("timezone")
    val timezone: String? = null,

    @SerializedName("timezone_type")
    val timezoneType: Int? = null
)
