/*
 * Holds a code, a ReportType list, an untyped dataOne value and a message.
 */
package com.torronix.mindricapp.data.local

import com.torronix.mindricapp.data.database.table.general.ReportType

data class ReportTypeResponse (

    val code : Int?      = null,
    val data : List<ReportType>? = null,
    val dataOne: Any?= null,
    val message: String? = null

)
