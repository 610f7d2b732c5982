/*
 * Carries one inventory history record between JSON and the app through Gson, binding each
 * annotated property to the snake_case key written beside it.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * rid has no annotation and defaults to 0, so JSON such as {"id": 7} sets serverId to 7 and leaves
 * rid at 0.
 */
class InventoryHistory(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("batch_id")
    var batchId: Int? = null,

    @SerializedName("supplier_id")
    var supplierId: Int? = null,

    @SerializedName("prev_quantity")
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
