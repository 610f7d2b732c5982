/*
 * Holds the credit buyer record that Client nests under credit_buyer, mapped by Gson from
 * snake_case keys such as ghanapost_gps.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName

/**
 * approvedBy and updatedBy are Ints here, while Client keeps createdBy and updatedBy as Strings.
 */
class CreditBuyer(
    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("approved_by")
    var approvedBy: Int? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("ghanapost_gps")
    var ghanapostGps: String? = null,

    @SerializedName("updated_by")
    var updatedBy: Int? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("client_id")
    var clientId: Int? = null,

    @SerializedName("status")
    var status: String? = null
)
