/*
 * Pairs a server id with a report type label, read from the report_type key into documentType.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName

class ReportType (
    var rid: Int = 0,
    @SerializedName("id") var serverId: Int? = null,
    @SerializedName("report_type") var documentType: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
)
