/*
 * Returns the API service's credit buyer document type response unchanged, so callers must check
 * its status and body themselves.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.DocumentTypeResponse
import retrofit2.Response

suspend fun AccountViewModel.fetchCreditBuyerDocumentType(): Response<DocumentTypeResponse> {
    return apiService.getCreditBuyerDocumentType()
}
