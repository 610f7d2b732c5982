package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.OprSummary

/**
 * Reply to opr/{id} and opr/code/{code}: one estimate, with its details, under "data_one".
 */
data class SingleOprResponse(
    @SerializedName("data_one") val dataOne: OprSummary? = null
)
