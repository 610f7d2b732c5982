/*
 * Links a product to a category by their ids, as one row Gson reads from JSON.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id lands in serverId, apart from rid; created_at and updated_at map to createdDate
 * and updatedDate.
 */
class ProductCategory(
    var rid: Int = 0,
    @SerializedName("id")
    var serverId: Int? = null,
    @SerializedName("product_id")
    var productId: Int? = null,
    @SerializedName("category_id")
    var categoryId: Int? = null,
    @SerializedName("created_at")
    var createdDate: String? = null,
    @SerializedName("created_by")
    var createdBy: String? = null,
    @SerializedName("updated_at")
    var updatedDate: String? = null,
    @SerializedName("updated_by")
    var updatedBy: String? = null
)
