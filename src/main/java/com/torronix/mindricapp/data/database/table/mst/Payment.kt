/*
 * Holds one payment row that Gson fills from JSON, binding snake_case keys such as bill_amount to
 * camelCase properties.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists; missing keys stay null, and
 * the unannotated rid, matched by its own name, stays 0.
 */
class Payment(
    var rid: Int = 0,
    @SerializedName("id")
    var serverId: Int? = null,
    @SerializedName("payment_mode")
    var paymentMode: String? = null,
    @SerializedName("bill_amount")
    var billAmount: Double? = null,
    @SerializedName("payment_account")
    var paymentAccount: String? = null,
    @SerializedName("change_refund")
    var changeRefund: Double? = null,
    @SerializedName("balance")
    var balance: Double? = null,
    @SerializedName("paid_amount")
    var paidAmount: Double? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("order_id")
    var orderId: Int? = null,
    @SerializedName("created_by")
    var createdBy: Int? = null,
    @SerializedName("client_id")
    var clientId: Int? = null
)
