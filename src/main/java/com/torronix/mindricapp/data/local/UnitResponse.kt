package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.Unit

/**
 * Reply to units: the units under "data". Unit is the mst table class, imported over kotlin.Unit.
 */
data class UnitResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: List<Unit>? = null,
    @SerializedName("message") val message: String? = null
)
