package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.database.table.general.Order

/**
 * The client carried by ClientResponse. The JSON keys are those of the Client table. id is Any
 * because the server may send it as a string or a number (Gson reads a number as a Double).
 */
data class ClientData(
    @SerializedName("id") val id: Any? = null,
    @SerializedName("client_name") val clientName: String? = null,
    @SerializedName("client_type") val clientType: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("rating_value") val ratingValue: Double? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("credit_buyer") val creditBuyer: CreditBuyer? = null,
    @SerializedName("credit_buyer_contacts") val creditBuyerContacts: List<ContactPerson>? = null,
    @SerializedName("credit_buyer_documents") val creditBuyerDocuments: List<CreditBuyerDocument>? = null,
    @SerializedName("orders") val orders: List<Order?>? = null
)
