/*
 * Suspends until the given deferred cancellation request finishes and returns its HTTP response
 * unchanged.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.NetworkResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

suspend fun awaitCancelResponse(deferred: Deferred<Response<NetworkResponse>>): Response<NetworkResponse> {
    return  deferred.await()
}
