/*
 * Gson fills this from a JSON date object; any missing key leaves its field null.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

data class CreatedAt(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("timezone_type")
    val timezoneType: Int? = null
)
