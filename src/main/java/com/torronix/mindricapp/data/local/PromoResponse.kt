package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

/**
 * Reply to promos/active and promo/{id}: the promos under "data". A code of 400 means none.
 */
data class PromoResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: List<PromoItem>? = null
)
