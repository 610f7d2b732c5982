/*
 * Holds one credit buyer document as Gson maps it. Being a data class, its equals, hashCode and
 * copy cover every constructor property, documentUri included.
 */
package com.torronix.mindricapp.data.database.table.general

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
 * documentName, documentExt, uploaded, verified and documentUri carry no annotation, and uploaded
 * and verified default to true. documentType holds an Int, while type.documentType holds a String.
 */
data class CreditBuyerDocument(
    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("client_id")
    var clientId: Int? = null,

    @SerializedName("document_type")
    var documentType: Int? = null,

    @SerializedName("document")
    var document: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    var documentName: String? = null,

    var documentExt: String? = null,

    var uploaded: Boolean? = true,

    var verified: Boolean? = true,

    var documentUri: Uri? = null,

    @SerializedName("type")
    var type: CreditBuyerDocumentType? = null
)
