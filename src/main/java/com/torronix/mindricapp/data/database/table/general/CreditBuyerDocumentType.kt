/*
 * Describes a document type, which CreditBuyerDocument nests under the type key.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName

/**
 * Here documentType is a String, unlike the Int documentType on CreditBuyerDocument.
 */
class CreditBuyerDocumentType(
    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("document_type")
    var documentType: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null
)
