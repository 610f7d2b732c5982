/*
 * Fetches one estimate by its OPR code on the IO dispatcher and posts the body's dataOne to the
 * view model's live data, posting null when the HTTP status fails.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.SingleOprResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response

internal class SingleEstimateBlock(
    private val model: QuotesViewModel,
    private val oprId: String
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        val estimateDeferred = async { model.apiService.getSingleEstimateByOPRCode(oprId) }
        val response: Response<SingleOprResponse> =
            withTimeout(60000L) {
                estimateDeferred.await()
            }

        if (response.isSuccessful) {
            val data = response.body()
            withContext(Dispatchers.Main) {
                // A successful response with a null body also posts null through the safe call.
                model._oprSummaryFromServer.postValue(data?.dataOne)
            }
        } else withContext(Dispatchers.Main) {
            model._oprSummaryFromServer.postValue(null)
        }
    }
}
