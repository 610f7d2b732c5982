/*
 * Holds the Gson-parsed reply to an add-product request: a status code, the returned request data
 * and a message.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

data class AddProductRequestResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: RequestProductData? = null,
    @SerializedName("message") val message: String? = null
)
