/*
 * Describes one client report covering a date range, with the server filename in fileUrl and the
 * client decoded into a ClientRequestProduct.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.local.ClientRequestProduct

/**
 * filePath and rid carry no annotation, so Gson reads and writes them under their own names; since
 * every parameter has a default, any key missing from the JSON leaves null or 0.
 */
class Reports (
    var rid: Int = 0,
    @SerializedName("id") var serverId: Int? = null,
    @SerializedName("report_name") var reportName: String? = null,
    @SerializedName("report_type") var reportType: Int? = null,
    @SerializedName("start_date") var reportFrom: String? = null,
    @SerializedName("end_date") var reportTo: String? = null,
    @SerializedName("filename") var fileUrl: String? = null,
    @SerializedName("client_id") var clientId: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("created_at") var createdDate: String? = null,
    @SerializedName("created_by") var createdBy: String? = null,
    @SerializedName("updated_at") var updatedDate: String? = null,
    @SerializedName("updated_by") var updatedBy: String? = null,
    var filePath: String? = null,
    @SerializedName("client") var client: ClientRequestProduct? = null
)
