/*
 * Builds the credit-buyer application form, sends it through the API with a two-minute limit, and
 * reports the outcome on the main dispatcher. A reply carrying code 200 hands over to
 * CreditBuyerSignupPost; any other reply posts null to the signup live data.
 */
package com.torronix.mindricapp.data.viewmodel

import com.google.gson.Gson
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun AccountViewModel.signupCreditBuyerWithDocs(
    documentList: List<CreditBuyerDocument>,
    ghanaPosts: String,
    geoCoordinates: String,
    contactPersonList: List<ContactPerson>
) {
    // Stored on the view model before the request is sent, so it is kept whether or not the signup
    // succeeds.
    creditBuyerDocumentSignupList = documentList
    val data = hashMapOf<String, Any>()
    data["ghanapost_gps"] = ghanaPosts
    data["client_id"] = dataManager.clientId
    data["geocoords"] = geoCoordinates
    // Contact persons travel as one JSON string field; an empty list is sent as "[]".
    data["contact_persons"] = Gson().toJson(contactPersonList)
    data["documents[]"] = "[]"
    val response = coroutineScope {
        val request = async { apiService.applyCreditBuyer(data) }
        // After 120000 ms withTimeout throws TimeoutCancellationException, and coroutineScope
        // cancels the request. Nothing here catches that exception.
        withTimeout(120000) { request.await() }
    }
    if (response.isSuccessful) {
        val responseBody = response.body()
        val code = responseBody?.code
        // A successful HTTP status is not enough: the body must also carry code 200. For example,
        // HTTP 200 with body code 401 posts null.
        if (responseBody != null && code != null && code == 200) {
            withContext(Dispatchers.Main) { CreditBuyerSignupPost(this@signupCreditBuyerWithDocs, ghanaPosts).retrieve() }
        } else {
            withContext(Dispatchers.Main) { _creditBuyerSignup.postValue(null) }
        }
    } else {
        withContext(Dispatchers.Main) { _creditBuyerSignup.postValue(null) }
    }
}
