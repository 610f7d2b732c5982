/*
 * Pairs a product id with a unit id, as one row Gson reads from JSON.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * serverId takes the JSON id key, while rid is a separate property with no annotation that
 * defaults to 0.
 */
class ProductUnit(
    var rid: Int = 0,
    @SerializedName("id")
    var serverId: Int? = null,
    @SerializedName("product_id")
    var productId: Int? = null,
    @SerializedName("unit_id")
    var unitId: Int? = null,
    @SerializedName("created_at")
    var createdDate: String? = null,
    @SerializedName("created_by")
    var createdBy: String? = null,
    @SerializedName("updated_at")
    var updatedDate: String? = null,
    @SerializedName("updated_by")
    var updatedBy: String? = null
)
