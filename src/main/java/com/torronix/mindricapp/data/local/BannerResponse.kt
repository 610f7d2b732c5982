/*
 * Gson model of a banner reply, carrying either a list of banners or a single banner.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Banner

data class BannerResponse(
    @SerializedName("code") val code : Int? = 0,
    @SerializedName("data") val data: List<Banner>? = null,
    @SerializedName("data_one") val dataOne: Banner? = null,
    @SerializedName("message") val message: String? = null
)
