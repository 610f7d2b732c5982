/*
 * Holds a cart line stored in DBFlow and filled from server JSON. It keeps the unit price, the
 * credit-buyer price, the optional final price and discount figures, the quantity, and the line
 * total as separate server fields. None of these values is computed here. isOverThreshold and
 * productStock have no @SerializedName, so they are stored in the table under their field names.
 * The columns added in Migrations 4 and 20 to 23 must keep the same names.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.AppDatabase
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * price and creditBuyerPrice are non-null and default to 0.0, while finalPrice and
 * discountPercentage stay null until they are supplied. Callers must therefore handle null for
 * those two.
 */
@Table(database = AppDatabase::class)
class Cart(
    @PrimaryKey(autoincrement = true)
    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("product_image")
    var productImage: String? = null,

    @SerializedName("product_description")
    var productDescription: String? = null,

    @SerializedName("product_name")
    var productName: String? = null,

    @SerializedName("price")
    var price: Double = 0.0,

    @SerializedName("credit_buyer_price")
    var creditBuyerPrice: Double = 0.0,

    @SerializedName("product_unit_measurement")
    var productUnitMeasurement: String? = null,

    @SerializedName("final_price")
    var finalPrice: Double? = null,

    @SerializedName("discount_percentage")
    var discountPercentage: Double? = null,

    @SerializedName("quantity")
    var quantity: Int? = 0,

    @SerializedName("product_code")
    var productCode: Int? = 0,

    @SerializedName("discount")
    var discountValue: Double? = 0.0,

    @SerializedName("total")
    var total: Double? = 0.0,

    @SerializedName("deleted")
    var deleted: Int? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("limited_threshold")
    var limitedThreshold: Int? = 0,

    var isOverThreshold: Boolean = false,

    var productStock: Int = 0
)
