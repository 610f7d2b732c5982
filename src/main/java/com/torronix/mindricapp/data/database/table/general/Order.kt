/*
 * Describes an order exchanged with the server as JSON through Gson. SerializedName keys map
 * snake_case fields onto properties, and nested lists hold the order's detail lines, payments and
 * ratings.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.database.table.mst.Payment
import com.torronix.mindricapp.data.database.table.mst.ProductRating
import com.torronix.mindricapp.data.enums.OrderStatus

/**
 * status starts as OrderStatus.PENDING.type, so a new order counts as pending until it is set
 * otherwise. rid and orderDetailsString have no annotation, so by default Gson reads and writes
 * them under their property names. All amounts are nullable Doubles.
 */
class Order(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("opr_code")
    var oprCode: String? = null,

    @SerializedName("client_id")
    var clientID: Int? = null,

    @SerializedName("order_type")
    var orderType: String? = null,

    @SerializedName("total_amount")
    var totalAmount: Double? = null,

    @SerializedName("total_discount")
    var totalDiscount: Double? = null,

    @SerializedName("total_payment")
    var totalPayment: Double? = null,

    @SerializedName("final_total")
    var finalTotal: Double? = null,

    @SerializedName("paystatus")
    var payStatus: String? = null,

    @SerializedName("status")
    var status: String? = OrderStatus.PENDING.type,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null,

    var orderDetailsString: String?=null,

    @SerializedName("order_details")
    var orderDetails: List<OrderDetails>? = null,

    @SerializedName("payments")
    var paymentList: List<Payment>? = null,

    @SerializedName("rating")
    var ratingList: List<ProductRating>? = null
)
