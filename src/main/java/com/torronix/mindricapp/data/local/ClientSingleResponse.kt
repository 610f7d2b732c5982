package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Client

/**
 * Reply to client/{id}: the client table row, with its credit buyer, contacts and documents
 * nested, under "data_one".
 */
data class ClientSingleResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data_one") val dataOne: Client? = null
)
