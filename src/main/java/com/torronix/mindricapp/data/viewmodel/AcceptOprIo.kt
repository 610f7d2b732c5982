/*
 * Accepts a quote on the server using the IO dispatcher. If the body code is 200, it saves any
 * returned order, marks the summary closed in the local table and posts the list position.
 * Otherwise it posts an error state and null.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.viewmodel.uistates.OrderUiState
import com.raizlabs.android.dbflow.config.FlowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend inline fun QuotesViewModel.acceptOprIo(
    oprSummary: OprSummary,
    position: Int
) = withContext(Dispatchers.IO) {
    val acceptEstimate = async {
        apiService.acceptEstimate(
            oprSummary.serverId.toString()
        )
    }
    // The wait is capped at 120000 ms. On expiry, withTimeout throws TimeoutCancellationException,
    // so neither LiveData is posted.
    val acceptResult = withTimeout(120000L) {
        acceptEstimate.await()
    }
    // A non-2xx HTTP response posts an error and a null result.
    if (acceptResult.isSuccessful) {
        val body = acceptResult.body()
        // A 2xx response can still report failure through its body code, and a null body also
        // takes the error branch.
        if (body?.code == 200) {
            // The order is stored only when the body includes one. The status update below runs
            // either way.
            body.order?.let { orderApi ->
                FlowManager.getModelAdapter(Order::class.java).save(
                    orderApi,
                    FlowManager.getWritableDatabaseForTable(Order::class.java)
                )
            }
            oprSummary.status = "closed"
            FlowManager.getModelAdapter(OprSummary::class.java).update(
                oprSummary,
                FlowManager.getWritableDatabaseForTable(OprSummary::class.java)
            )
            // postValue is needed because this runs off the main thread.
            _orderAccepted.postValue(position)
        } else {
            uiState.postValue(OrderUiState.Error(
                "Request failed, kindly try again later."
            ))
            _orderAccepted.postValue(null)
        }
    } else {
        uiState.postValue(OrderUiState.Error(
            "Request failed, kindly try again later."
        ))
        _orderAccepted.postValue(null)
    }
}
