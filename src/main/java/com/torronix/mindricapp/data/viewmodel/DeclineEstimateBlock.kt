/*
 * Declines one estimate off the main thread: awaits the reject call, and on a body code of 200
 * saves any returned order, marks the summary closed locally and reports success with its position
 * on the main thread; anything else reports an error.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.local.AcceptEstimateResponse
import com.raizlabs.android.dbflow.config.FlowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response

internal class DeclineEstimateBlock(
    private val model: QuotesViewModel,
    private val oprSummary: OprSummary,
    private val position: Int
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        val rejectResultDeferred = async { model.rejectResult(oprSummary) }
        // Past 120000 ms withTimeout throws TimeoutCancellationException, which is not caught
        // here, so neither callback runs.
        val response: Response<AcceptEstimateResponse> =
            withTimeout(120000L) { rejectResultDeferred.await() }

        // A successful HTTP response is checked for its code; other statuses reach the error
        // callback.
        if (response.isSuccessful) {
            val body = response.body()
            // A null body or any other code fails even when the HTTP status succeeded.
            if (body != null && body.code == 200) {
                body.order?.let {
                    FlowManager.getModelAdapter(Order::class.java)
                        .save(it, FlowManager.getWritableDatabaseForTable(Order::class.java))
                }
                // Set before the update so the stored row carries the closed status.
                oprSummary.status = "closed"
                FlowManager.getModelAdapter(OprSummary::class.java)
                    .update(oprSummary, FlowManager.getWritableDatabaseForTable(OprSummary::class.java))
                withContext(Dispatchers.Main) { model.declineSuccess(position) }
            } else withContext(Dispatchers.Main) { model.declineError() }
        } else withContext(Dispatchers.Main) { model.declineError() }
    }
}
