/*
 * Maps one order line from JSON through Gson. It links to its order by orderID and to its product
 * by productID, and nests the full Product under "product".
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Product

/**
 * productRated starts false rather than null, so a payload without "product_rated" still reads as
 * not rated. All other server fields start null. Because every parameter has a default, Kotlin
 * supplies the no-argument constructor through which Gson keeps these defaults.
 */
class OrderDetails(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("order_id")
    var orderID: Int? = null,

    @SerializedName("product_id")
    var productID: Int? = null,

    @SerializedName("unit_price")
    var unitPrice: Double? = null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("discount_percentage")
    var discountPercentage: Double? = null,


    @SerializedName("total_price")
    var totalPrice: Double? = null,

    @SerializedName("discount")
    var discount: Double? = null,

    @SerializedName("final_price")
    var finalPrice: Double? = null,

    @SerializedName("product_rated")
    var productRated: Boolean? = false,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null,

    @SerializedName("product")
    val product: Product?=null
)
