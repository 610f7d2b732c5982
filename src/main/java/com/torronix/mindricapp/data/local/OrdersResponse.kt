package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

/**
 * Reply to orders/client/{clientId}: the client's orders grouped by state under "data".
 */
data class OrdersResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: Data? = null
)
