/*
 * Gson fills this reply from the JSON keys named in the annotations; data_one carries a single
 * Reports, while data carries a list of them.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Reports

data class ReportListResponse (

    @SerializedName("code" ) val code : Int? = null,
    @SerializedName("data_one" ) val dataOne : Reports? = null,
    @SerializedName("data" ) val data : List<Reports>? = null,
    @SerializedName("message") val message: String? = null



)
