/*
 * Gson decodes one supplier phone number from JSON.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * supplierId takes supplier_id from the server's JSON, so it links by the server's id, not by the
 * local rid; missing keys leave null.
 */
class SupplierPhone(
    var rid: Int = 0,
    @SerializedName("id")
    var serverId: Int?= null,
    @SerializedName("supplier_id")
    var supplierId: Int? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("created_at")
    var createdDate: String?= null,
    @SerializedName("created_by")
    var createdBy: String?= null,
    @SerializedName("updated_at")
    var updatedDate: String?= null,
    @SerializedName("updated_by")
    var updatedBy: String?= null
)
