/*
 * Holds one pending order as read from JSON: its totals and discount, payment status, order type,
 * client, status and the nested lists of order details and payments.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.database.table.mst.Payment

data class PendingOrdersItem(
    @SerializedName("total_discount") val totalDiscount: Double? = null,
    @SerializedName("opr_code") val oprCode: String? = null,
    @SerializedName("total_amount") val totalAmount: Double? = null,
    @SerializedName("final_total") val finalTotal: Double? = null,
    @SerializedName("total_payment") val totalPayment: Double? = null,
    @SerializedName("paystatus") val paystatus: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("order_type") val orderType: String? = null,
    @SerializedName("order_details") val orderDetails: List<OrderDetails>? = null,
    @SerializedName("payments") val payments: List<Payment>? = null,
    @SerializedName("client_id") val clientId: Int? = null,
    @SerializedName("status") val status: String? = null



)
