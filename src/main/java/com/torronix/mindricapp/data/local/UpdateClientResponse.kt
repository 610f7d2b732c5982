package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Client

/**
 * Reply to client/edit/{clientId}: the updated client under "data".
 */
data class UpdateClientResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: Client? = null
)
