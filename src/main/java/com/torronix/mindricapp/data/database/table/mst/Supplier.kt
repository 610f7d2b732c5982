/*
 * Gson maps a supplier's JSON onto these properties; phone numbers sit instead in SupplierPhone
 * records that carry a supplier_id.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * brandName takes the supplier_name key; location, country and ghanaPostGPS are plain strings with
 * no format check here, and a missing key leaves null.
 */
class Supplier(
    var rid: Int = 0,
    @SerializedName("id")
    var serverId: Int? = null,
    @SerializedName("supplier_name")
    var brandName: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("ghana_post_gps")
    var ghanaPostGPS: String? = null,
    @SerializedName("created_at")
    var createdDate: String? = null,
    @SerializedName("created_by")
    var createdBy: String? = null,
    @SerializedName("updated_at")
    var updatedDate: String? = null,
    @SerializedName("updated_by")
    var updatedBy: String? = null
)
