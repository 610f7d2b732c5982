/*
 * Holds one product record, with JSON keys mapped to properties through Gson's SerializedName
 * where the names differ. Every property is nullable or has a default. The class also reports a
 * stock count taken from the first stock entry.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Promo
import com.torronix.mindricapp.data.database.table.mst.Unit

/**
 * The JSON key discounted_price fills priceForAllClients and price fills priceForCreditBuyers.
 * isLoading has no JSON mapping and stays false unless set in code.
 */
data class DataItem (
    var product_composition: String? = null,
    val images: List<ImagesItem?>? = null,
    var product_strength: String? = null,
    val created_at: String? = null,
    val product_code: String? = null,
    var product_name: String? = null,
    val created_by: Int? = null,
    val origin_country: String? = null,
    val brand_id: Int? = null,
    val manufacturer: String? = null,
    val updated_at: String? = null,

    @SerializedName("discounted_price")
    var priceForAllClients: Double? = null,

    @SerializedName("price")
    var priceForCreditBuyers: Double? = null,

    val updated_by: Int? = null,

    @SerializedName("limited_threshold")
    val limited_threshold: Int? = 0,

    val package_details: String? = null,
    val id: Int? = null,
    var product_description: String? = null,
    val alert_quantity: Int? = null,
    val stock: List<StockItem?>? = null,
    val status: String? = null,
    val brand: String? = null,
    val generic_name: String? = null,
    var rating: Double? = 0.0,
    var categories: List<Category?>? = null,

    @SerializedName("reviews")
    var reviews: List<ReviewsItem>? = null,

    var units: List<Unit>? = null,
    val product_units: List<ProductUnits?>? = null,
    val promos: List<Promo?>? = null,
    var isLoading: Boolean = false
){

    fun getProductStock() : Int {
        // A null or empty stock list gives 0.
        return if ( stock.isNullOrEmpty() ) {
            0
        } else {
            // Only the first entry counts, and a null entry or null quantity gives 0; with
            // quantities [5, 3] the result is 5, not 8.
            stock.first()?.quantity ?: 0
        }
    }
}
