/*
 * Gson fills three order lists (cancelled, pending and completed) from their JSON keys; a missing
 * key leaves that list null, not empty.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Order

data class Data(
    @SerializedName("cancelled_orders")
    val cancelledOrders: List<Order>? = null,
    @SerializedName("pending_orders")
    val pendingOrders: List<Order>? = null,
    @SerializedName("completed_orders")
    val completedOrders: List<Order>? = null
)
