package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.Supplier

/**
 * Reply to suppliers: the suppliers under "data".
 */
data class SupplierResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: List<Supplier>? = null,
    @SerializedName("message") val message: String? = null
)
