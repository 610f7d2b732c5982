/*
 * Holds one client record as Gson maps it from and to JSON, with each @SerializedName tying a
 * Kotlin property to a snake_case key. Besides its own scalar fields, it nests a CreditBuyer and
 * lists of ContactPerson, CreditBuyerDocument and Order, so one parse of a client object fills the
 * whole tree. rid has no annotation, so Gson matches it by its own name.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson uses that
 * constructor, which leaves missing keys at null, rid at 0 and ratingValue at 0.0. The order,
 * payment and outstanding balance totals stay Strings, so any arithmetic on them needs parsing
 * first.
 */
class Client(
    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("client_type")
    var clientType: String? = null,

    @SerializedName("client_name")
    var clientName: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("rating_id")
    var ratingId: Int? = null,

    @SerializedName("firebase_id")
    var firebaseId: String? = null,

    @SerializedName("location")
    var location: String? = null,

    @SerializedName("orders_amount")
    var totalOrders: String? = null,

    @SerializedName("payment_amount")
    var totalPayments: String? = null,

    @SerializedName("outstanding_balance")
    var totalOutstandingBalance: String? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null,

    @SerializedName("credit_buyer")
    var creditBuyer: CreditBuyer? = null,

    @SerializedName("credit_buyer_contacts")
    var creditBuyerContactList: List<ContactPerson>? = null,

    @SerializedName("credit_buyer_documents")
    var creditBuyerDocumentList: List<CreditBuyerDocument>? = null,

    @SerializedName("orders")
    var ordersList: List<Order>? = null,

    @SerializedName("rating_value")
    var ratingValue: Double? = 0.0
)
