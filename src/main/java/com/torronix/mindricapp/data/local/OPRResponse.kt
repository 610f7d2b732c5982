package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.OprSummary

/**
 * Reply to oprs/client/{clientId}: the client's estimates, each with its details, under "data".
 */
data class OPRResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: List<OprSummary>? = null,
    @SerializedName("message") val message: String? = null
)
