package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

/**
 * A stock entry of a product; DataItem counts the quantity of the first one.
 */
data class StockItem(
    @SerializedName("quantity") val quantity: Int? = null
)
