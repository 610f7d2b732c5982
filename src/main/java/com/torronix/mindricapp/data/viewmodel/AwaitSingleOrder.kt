/*
 * Suspends until the deferred single-order request completes, then returns its Retrofit response
 * unchanged.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.SingleOrderResponse
import kotlinx.coroutines.Deferred

internal suspend fun awaitSingleOrder(
    orderDeferred: Deferred<retrofit2.Response<SingleOrderResponse>>
): retrofit2.Response<SingleOrderResponse> {
    return orderDeferred.await()
}
