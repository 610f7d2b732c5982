/*
 * Holds one product entry of an opr, tied to it by oprID and oprCode, with the prices and audit
 * strings Gson reads from JSON and a nested Product built from the "product" key.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Product

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so a missing key
 * keeps its default and negotiable reads 0 rather than null. product and newPrice are val, so code
 * cannot reassign them after they are filled. No price is computed here; finalPrice is stored as
 * given.
 */
class OprDetails(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("opr_code")
    var oprCode: String? = null,

    @SerializedName("opr_id")
    var oprID: Int? = null,

    @SerializedName("product_id")
    var productID: Int? = null,

    @SerializedName("unit_price")
    var unitPrice: Double? = null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("total_price")
    var totalPrice: Double? = null,

    @SerializedName("discount_percentage")
    var discountPercentage: Double? = null,

    @SerializedName("discount")
    var discount: Double? = null,

    @SerializedName("final_price")
    var finalPrice: Double? = null,

    @SerializedName("negotiable")
    var negotiable: Int? = 0,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null,

    @SerializedName("product")
    val product: Product? = null,

    @SerializedName("new_price")
    val newPrice: Double? = null,
)
