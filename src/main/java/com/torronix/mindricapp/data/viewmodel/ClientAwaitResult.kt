/*
 * Suspends until the deferred client request finishes and returns its Retrofit response unchanged.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.ClientSingleResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend fun OrderViewModel.awaitClientResponse(
    deferred: Deferred<Response<ClientSingleResponse>>
) = deferred.await()
