/*
 * Runs the credit buyer signup work on the IO dispatcher, then posts null to _creditBuyerSignup
 * once that work returns, whatever the server answered.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CheckoutViewModel.creditBuyerSignupLaunch(
    documentList: MutableList<CreditBuyerDocument>,
    ghanaPost: String,
    geoCoordinates: String,
    contactPersonList: MutableList<ContactPerson>
) {
    withContext(Dispatchers.IO) {
        creditBuyerSignupWork(documentList, ghanaPost, geoCoordinates, contactPersonList)
    }

    // Reached only when the work returns normally; a timeout or other exception thrown by it skips
    // this post.
    _creditBuyerSignup.postValue(null)
}
