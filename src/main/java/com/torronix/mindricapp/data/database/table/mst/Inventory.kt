/*
 * Records a product's stock quantity and status as a Gson-mapped object, with productId taken from
 * the JSON product_id key.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * quantity is an Int, and status is a plain String that nothing here limits to set values.
 */
class Inventory(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("product_id")
    var productId: Int? = null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null
)
