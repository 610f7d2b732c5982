/*
 * Ties one image string to a promotion through promoId.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName

/**
 * rid carries no annotation, so Gson uses the key rid.
 */
class PromoImage (
    var rid: Int = 0,
    @SerializedName("id") var serverId: Int? = null,
    @SerializedName("promo_id") var promoId: Int? = null,
    @SerializedName("image") var image: String? = null,
)
