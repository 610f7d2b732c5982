package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

/**
 * Reply to product/{id}: one product under "data_one".
 */
data class SingleProductResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data_one") val singleProductItem: DataItem? = null
)
