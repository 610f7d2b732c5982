/*
 * Builds the signup parameter map from the location strings, the client id and JSON-encoded
 * contacts, then starts applyCreditBuyer asynchronously and awaits it through creditBuyerFromApi.
 * A body code of 200 in a successful response runs signupCreditBuyerRetrieve on Main. Any other
 * body code posts null to _creditBuyerSignup, and an unsuccessful HTTP response leads to no
 * further action.
 */
package com.torronix.mindricapp.data.viewmodel

import com.google.gson.Gson
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.local.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun CheckoutViewModel.creditBuyerSignupWork(
    documentList: MutableList<CreditBuyerDocument>,
    ghanaPost: String,
    geoCoordinates: String,
    contactPersonList: MutableList<ContactPerson>
) {
    coroutineScope {
        // The documents are kept on the view model and not sent; documents[] below is always the
        // literal string "[]".
        creditBuyerDocumentList = documentList

        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["ghanapost_gps"] = ghanaPost
        hashMap["client_id"] = dataManager.clientId
        hashMap["geocoords"] = geoCoordinates
        // Contacts travel as one JSON string value, not as nested form fields.
        hashMap["contact_persons"] = Gson().toJson(contactPersonList)
        hashMap["documents[]"] = "[]"

        val result = async {
            applyCreditBuyer(
                params = hashMap
            )
        }

        // After 120 seconds withTimeout cancels the wait and throws out of coroutineScope.
        val response = withTimeout(120_000L) {
            creditBuyerFromApi(
                creditBuyerResultDeferred = result
            )
        }

        if (response.isSuccessful) {
            val responseData = response.body()

            if (responseData?.code == 200) {
                withContext(Dispatchers.Main) {
                    signupCreditBuyerRetrieve()
                }
            } else {
                withContext(Dispatchers.Main) {
                    _creditBuyerSignup.postValue(null)
                }
            }
        }

    }
}
