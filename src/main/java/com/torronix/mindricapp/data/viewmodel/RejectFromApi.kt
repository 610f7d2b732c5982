/*
 * Suspends until the deferred reject call finishes and returns its Retrofit response, with no
 * timeout or status check.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.AcceptEstimateResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend inline fun rejectFromApi(
    rejectResultDeferred: Deferred<Response<AcceptEstimateResponse>>
) = rejectResultDeferred.await()
