/*
 * Gson fills this reply from JSON: a numeric code, an untyped data payload and a message.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

data class ReportAddResponse (

    @SerializedName("code"    ) val code    : Int?    = null,
    @SerializedName("data"    ) val data    : Any?    = null,
    @SerializedName("message" ) val message : String? = null



)
