/*
 * Carries a code, message, CreditBuyerDocumentType list and untyped extra value, each nullable and
 * defaulting to null.
 */
package com.torronix.mindricapp.data.local

import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocumentType

data class DocumentTypeResponse(
    val code: Int? = null,
    val data: List<CreditBuyerDocumentType>? = null,
    val dataOne: Any? = null,
    val message: String? = null
)
