/*
 * Awaits the deferred order request; reorderProducts bounds this wait with a one-minute timeout.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.SingleOrderResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend fun awaitOrder(
    deferred: Deferred<Response<SingleOrderResponse>>
): Response<SingleOrderResponse> {
    return deferred.await()
}
