/*
 * Stores one product review and rating tied to an order and a client.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * rating starts at 0.0 if its key is missing, but an explicit null in the JSON still sets it to
 * null.
 */
class ProductRating(
    var rid: Int = 0,
    @SerializedName("id")
    var serverId: Int? = null,
    @SerializedName("review")
    var review: String? = null,
    @SerializedName("product_id")
    var productId: Int? = null,
    @SerializedName("rating")
    var rating: Double? = 0.0,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("order_id")
    var orderId: Int? = null,
    @SerializedName("client_id")
    var clientId: Int? = null
)
