/*
 * Suspends until the given deferred single-order request completes, returning its HTTP response as
 * is.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.SingleOrderResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

suspend fun awaitOrderFromApi(deferred: Deferred<Response<SingleOrderResponse>>): Response<SingleOrderResponse> {
    return deferred.await()
}
