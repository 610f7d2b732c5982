package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.Role

/**
 * Reply to roles: the roles under "data".
 */
data class RoleResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: List<Role>? = null,
    @SerializedName("message") val message: String? = null
)
