/*
 * Suspends until the deferred credit buyer request finishes and returns its Retrofit response;
 * await rethrows any failure the request ended with.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.NetworkResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend fun CheckoutViewModel.creditBuyerFromApi(creditBuyerResultDeferred: Deferred<Response<NetworkResponse>>):
        Response<NetworkResponse> = creditBuyerResultDeferred.await()
