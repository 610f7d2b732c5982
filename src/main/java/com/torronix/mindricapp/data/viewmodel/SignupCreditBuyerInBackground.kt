/*
 * Moves the credit-buyer signup request off the caller's thread. The inner call still switches to
 * the main dispatcher on its own to publish the outcome.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [signupCreditBuyerWithDocs] on the default dispatcher.
 */
internal suspend fun AccountViewModel.signupCreditBuyerInBackground(
    documentList: List<CreditBuyerDocument>,
    ghanaPosts: String,
    geoCoordinates: String,
    contactPersonList: List<ContactPerson>
) = withContext(Dispatchers.Default) {
    // Arguments are passed through unchanged. Whatever the inner call returns becomes the result
    // of withContext.
    signupCreditBuyerWithDocs(
        documentList = documentList,
        ghanaPosts = ghanaPosts,
        geoCoordinates = geoCoordinates,
        contactPersonList = contactPersonList
    )
}
