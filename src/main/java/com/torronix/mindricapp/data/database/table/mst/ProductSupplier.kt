/*
 * Records the price one supplier charges for a product, pairing product_id and supplier_id in a
 * row read from JSON.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so two instances with equal fields still compare
 * unequal under equals.
 */
class ProductSupplier(
    var rid: Int = 0,
    @SerializedName("id")
    var serverId: Int? = null,
    @SerializedName("product_id")
    var productId: Int? = null,
    @SerializedName("supplier_id")
    var supplierId: Int? = null,
    @SerializedName("price")
    var price: Double? = null,
    @SerializedName("created_at")
    var createdDate: String? = null,
    @SerializedName("created_by")
    var createdBy: String? = null,
    @SerializedName("updated_at")
    var updatedDate: String? = null,
    @SerializedName("updated_by")
    var updatedBy: String? = null
)
