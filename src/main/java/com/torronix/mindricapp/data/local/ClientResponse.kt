package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

/**
 * Reply to client/login and client/signup. The client arrives under "data_one" and the session
 * token under "token"; every field may be null.
 */
data class ClientResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data_one") val dataOne: ClientData? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("token") val token: String? = null
)
