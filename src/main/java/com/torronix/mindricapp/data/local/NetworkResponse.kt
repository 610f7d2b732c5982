package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

/**
 * The plain reply of endpoints whose body carries no data the app reads; only the code is read.
 */
data class NetworkResponse(
    @SerializedName("code") val code: Int? = null
)
