/*
 * Closed set of deep-link destinations, where each subtype carries either a string id or a loaded
 * data object, so a when over DeepLink can be exhaustive without an else branch.
 */
package com.torronix.mindricapp.utils

import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.local.PromoItem

sealed class DeepLink {
    data class ProductDetails(val id: String) : DeepLink()
    data class CategoryDetails(val category: Category) : DeepLink()
    data class QuoteDetails(val oprSummary: OprSummary) : DeepLink()
    data class ProductRequest(val id: String) : DeepLink()
    data class PromoDetails(val promo: PromoItem) : DeepLink()
    data class OrderDetails(val id: String) : DeepLink()
    data class Reports(val id: String) : DeepLink()

}
