/*
 * Describes a product read from JSON through Gson, mapping snake_case keys such as product_name
 * onto properties, with its pictures as a list of ProductImage. Most values, including the id,
 * price, thresholds and quantities, are kept as strings rather than numbers.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.ProductImage

/**
 * price is a non-null String that defaults to "0.00", so it must be parsed before any arithmetic.
 * discountPercentage has no SerializedName and is the only Double here. images is a val, so it is
 * fixed once the product is built or filled by Gson.
 */
class Product(
    var rid: Int = 0,

    @SerializedName("id")
    var serverID: String? = null,

    @SerializedName("product_code")
    var productCode: String? = null,

    @SerializedName("product_image")
    var productImage: String? = null,

    @SerializedName("product_name")
    var productName: String? = null,

    @SerializedName("product_description")
    var productDescription: String? = null,

    @SerializedName("price")
    var price: String = "0.00",

    @SerializedName("product_composition")
    var productComposition: String? = null,

    @SerializedName("package_details")
    var packageDetails: String? = null,

    @SerializedName("origin_country")
    var originCountry: String? = null,

    @SerializedName("brand_id")
    var brandId: String? = null,

    @SerializedName("manufacturer")
    var manufacturer: String? = null,

    @SerializedName("limited_threshold")
    var limitedThreshold: String? = null,

    @SerializedName("product_strength")
    var productStrength: String? = null,

    @SerializedName("alert_quantity")
    var alertQuantity: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null,

    var discountPercentage: Double? = null,

    @SerializedName("images")
    val images: List<ProductImage>? = null

)
