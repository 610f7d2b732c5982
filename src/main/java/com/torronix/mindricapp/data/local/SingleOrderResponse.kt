package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Order

/**
 * Reply to order/{id}: one order, with its order details, under "data_one".
 */
data class SingleOrderResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data_one") val dataOne: Order? = null
)
