/*
 * Suspends until the deferred estimate call finishes, then returns its response or rethrows its
 * exception.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.CreateEstimateResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend fun negotiateFromApi(
    deferred: Deferred<Response<CreateEstimateResponse>>
): Response<CreateEstimateResponse> {
    return deferred.await()
}
