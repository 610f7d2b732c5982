package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.PromoImage
import com.torronix.mindricapp.data.database.table.general.PromoTarget

/**
 * One promo as the server sends it, with its images and targets nested. id is the server id,
 * stored locally as Promo.serverId and PromoImage.promoId.
 */
data class PromoItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("discount_percentage") val discountPercentage: Double? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("promo_images") val promoImages: List<PromoImage>? = null,
    @SerializedName("promo_targets") val promoTargets: List<PromoTarget>? = null
)
