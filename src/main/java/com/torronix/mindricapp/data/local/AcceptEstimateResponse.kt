package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Order

/**
 * Reply to opr/accept/{id} and opr/reject/{id}. "order" holds the order an accepted estimate
 * became; it may be null.
 */
data class AcceptEstimateResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("order") val order: Order? = null
)
