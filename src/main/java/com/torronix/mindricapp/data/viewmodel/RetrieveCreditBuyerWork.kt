/*
 * Fetches the current client and updates credit buyer state on the main dispatcher. It posts an
 * empty list on a non-200 code or a missing buyer, and otherwise posts the payload.
 */
package com.torronix.mindricapp.data.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CheckoutViewModel.retrieveCreditBuyerWork(scope: CoroutineScope) {
    val clientDeferred = scope.async { fetchCreditBuyerClient() }
    val response = clientDeferred.await()
    // A failed HTTP response returns without posting, so the list keeps its last value.
    if (!response.isSuccessful) return
    val body = response.body()
    // A null body also takes this branch, because null is not 200.
    if (body?.code != 200) { withContext(Dispatchers.Main) { clearCreditBuyerListOnFailure() }; return }
    val payload = body.dataOne
    if (payload?.creditBuyer == null) { withContext(Dispatchers.Main) { clearCreditBuyerListNoBuyer() }; return }
    withContext(Dispatchers.Main) { postCreditBuyer(payload) }
}
