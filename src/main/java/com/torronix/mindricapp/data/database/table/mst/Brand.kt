/*
 * Describes a brand as a Gson-mapped record; rid has no annotation, so Gson uses the key rid for
 * it, while serverId takes the JSON id.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
class Brand(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("brand_name")
    var brandName: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("brand_image")
    var brandImage: String? = null,

    @SerializedName("deleted")
    var deleted: Int? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null
)
