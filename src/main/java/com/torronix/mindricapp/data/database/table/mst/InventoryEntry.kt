/*
 * Maps an inventory entry from JSON through Gson, linking batch_id, product_id and supplier_id and
 * holding previous, received and stock quantities alongside status and approver.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * Quantities are Double, unlike Inventory's Int quantity, so fractions are kept; nothing here
 * links the three quantities, and approvedBy is an Int while createdBy is a String.
 */
class InventoryEntry(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("batch_id")
    var batchId: Int? = null,

    @SerializedName("product_id")
    var productId: Int? = null,

    @SerializedName("supplier_id")
    var supplierId: Int? = null,

    @SerializedName("previous_quantity")
    var previousQuantity: Double? = null,

    @SerializedName("received_quantity")
    var receivedQuantity: Double? = null,

    @SerializedName("stock_quantity")
    var stockQuantity: Double? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("approved_by")
    var approvedBy: Int? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null
)
