/*
 * Carries a batch's manufacture and expiry dates between JSON and Kotlin through Gson, with each
 * annotated property bound to the snake_case key it names.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * Dates stay unparsed strings, and a key missing from the JSON leaves its property null.
 */
class BatchExpiry(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("inventoryentry_id")
    var inventoryEntryTd: Int? = null,

    @SerializedName("manufacture_date")
    var manufactureDate: String? = null,

    @SerializedName("expiry_date")
    var expiryDate: String? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null
)
