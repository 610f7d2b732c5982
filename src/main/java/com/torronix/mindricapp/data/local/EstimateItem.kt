/*
 * Models one estimate record that Gson reads from JSON, including amounts, discount and status.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key in its SerializedName, so renaming the property keeps the
 * mapping, and keys absent from the JSON leave null.
 */
data class EstimateItem(
    @SerializedName("total_discount")
    val totalDiscount: Double? = null,


    @SerializedName("special_quote")
    val specialQuote: Int? = null,

    @SerializedName("opr_code")
    val oprCode: String? = null,

    @SerializedName("total_amount")
    val totalAmount: Double? = null,

    @SerializedName("final_total")
    val finalTotal: Double? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("order_type")
    val orderType: String? = null,

    @SerializedName("created_by")
    val createdBy: Int? = null,

    @SerializedName("client_id")
    val clientId: Int? = null,

    @SerializedName("status")
    val status: String? = null
)
