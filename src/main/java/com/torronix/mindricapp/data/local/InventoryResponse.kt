package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.Inventory

/**
 * Reply to inventory: the inventory rows under "data".
 */
data class InventoryResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: List<Inventory>? = null,
    @SerializedName("message") val message: String? = null
)
