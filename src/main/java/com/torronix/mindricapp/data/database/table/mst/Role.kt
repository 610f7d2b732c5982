/*
 * Gson decodes a role record from JSON into these properties by the annotated key names.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * The unannotated rid matches only a key named rid, otherwise it stays 0; serverId carries the
 * server's id.
 */
class Role(
    var rid: Int = 0,
    @SerializedName("id")
    var serverId: Int? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("created_at")
    var createdDate: String? = null,
    @SerializedName("created_by")
    var createdBy: String? = null,
    @SerializedName("updated_at")
    var updatedDate: String? = null,
    @SerializedName("updated_by")
    var updatedBy: String? = null
)
