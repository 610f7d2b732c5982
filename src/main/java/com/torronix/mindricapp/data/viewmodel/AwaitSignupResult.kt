/*
 * Suspends until the given signup client request completes and returns its Retrofit response.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.ClientSingleResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

suspend fun CheckoutViewModel.awaitSignupResult(
    deferred: Deferred<Response<ClientSingleResponse>>
) = deferred.await()
