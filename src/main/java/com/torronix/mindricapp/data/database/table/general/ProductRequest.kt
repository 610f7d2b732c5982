/*
 * Holds one product request as exchanged in JSON through Gson; each annotated property is filled
 * from its snake_case key, and the nested client object is decoded into a ClientRequestProduct.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.local.ClientRequestProduct

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON leave their defaults: null, or 0 for rid.
 */
class ProductRequest (
    var rid: Int = 0,
    @SerializedName("id") var serverId: Int? = null,
    @SerializedName("medicine_name") var medicineName: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("client_id") var clientId: Int? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("strength") var strength: String? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("image") var productImage: String? = null,
    @SerializedName("created_at") var createdDate: String? = null,
    @SerializedName("created_by") var createdBy: String? = null,
    @SerializedName("updated_at") var updatedDate: String? = null,
    @SerializedName("updated_by") var updatedBy: String? = null,
    @SerializedName("client") var client: ClientRequestProduct? = null,
)
