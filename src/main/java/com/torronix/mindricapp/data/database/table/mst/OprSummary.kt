/*
 * Represents an opr header exchanged with the server through Gson, with its OprDetails entries
 * nested as a list under the "opr_details" key.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.enums.OprStatus

/**
 * status and newStatus both start as OprStatus.PENDING.type, and specialQuote starts at 0, whether
 * the constructor or a JSON object lacking those keys creates the object. rid, oprDetailsString
 * and newStatus have no annotation, so Gson maps them under their own property names.
 */
class OprSummary(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("opr_code")
    var oprCode: String? = null,

    @SerializedName("client_id")
    var clientID: Int? = null,

    @SerializedName("order_type")
    var orderType: String? = null,

    @SerializedName("total_amount")
    var totalAmount: Double? = null,

    @SerializedName("total_discount")
    var totalDiscount: Double? = null,

    @SerializedName("final_total")
    var finalTotal: Double? = null,

    @SerializedName("special_quote")
    var specialQuote: Int? = 0,

    @SerializedName("status")
    var status: String? = OprStatus.PENDING.type,

    @SerializedName("deleted")
    var deleted: Int? = null,


    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: Int? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null,

    var oprDetailsString: String? = null,

    @SerializedName("opr_details")
    var oprDetailsList: List<OprDetails>? = null,

    var newStatus: String? = OprStatus.PENDING.type
)
