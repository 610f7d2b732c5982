/*
 * Totals the negotiated line items into the summary, then sends them to the estimate endpoint
 * flagged as negotiable. On a response code of 200 it persists the items and the summary and
 * signals success. On an HTTP failure or any other code it sets an error UI state and posts null
 * instead. Network and database work run on the IO dispatcher, and UI updates switch to Main.
 */
package com.torronix.mindricapp.data.viewmodel

import com.google.gson.Gson
import com.torronix.mindricapp.data.database.table.mst.OprDetails
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.local.CreateEstimateResponse
import com.torronix.mindricapp.data.viewmodel.uistates.OrderUiState
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response

suspend fun QuotesViewModel.negotiateInBackground(
    negotiatedOprList: MutableList<OprDetails>,
    oprSummary: OprSummary
) = withContext(Dispatchers.IO) {
    // Missing prices count as zero, so items with totalPrice 100 and null give a totalAmount of
    // 100.
    var totalAmount = 0.0
    var totalDiscount = 0.0
    var finalTotal = 0.0
    for (quote in negotiatedOprList) {
        totalAmount += quote.totalPrice ?: 0.0
        totalDiscount += quote.discount ?: 0.0
        finalTotal += quote.finalPrice ?: 0.0
    }
    // The summary object is changed in place before the request, so the caller sees the new totals
    // even if the request fails.
    oprSummary.totalAmount = totalAmount
    oprSummary.totalDiscount = totalDiscount
    oprSummary.finalTotal = finalTotal
    val params = HashMap<String, Any?>()
    params["client_id"] = dataManager.clientId
    params["order_type"] = oprSummary.orderType
    params["total_amount"] = totalAmount
    params["total_discount"] = totalDiscount
    params["final_total"] = finalTotal
    params["special_quote"] = oprSummary.specialQuote
    params["opr_id"] = oprSummary.serverId
    // The line items travel as a single JSON string, not as nested map entries.
    params["opr_details"] = Gson().toJson(negotiatedOprList)
    params["isNegotiable"] = true

    val deferred: Deferred<Response<CreateEstimateResponse>> = async {
        // The unchecked cast changes only the static type, so any null values stay in the map.
        @Suppress("UNCHECKED_CAST")
        apiService.requestEstimate(params as HashMap<String, Any>)
    }
    // The limit is 120000 ms (120 s). When it expires, withTimeout throws, and neither branch
    // below runs.
    val response = withTimeout(120000) { deferred.await() }
    if (response.isSuccessful) {
        val responseDto = response.body()
        if (responseDto?.code == 200) {

            // Each item is updated rather than inserted, so its row must already exist.
            val oprDetailsTransaction = ProcessModelTransaction.Builder(
                ProcessModelTransaction.ProcessModel<OprDetails> { model, wrapper ->
                    FlowManager.getModelAdapter(OprDetails::class.java).update(model, wrapper)
                })
                .addAll(negotiatedOprList).processListener(null)

            // This transaction runs asynchronously without success or error listeners, so the
            // summary update below may finish before the items are written.
            FlowManager.getDatabaseForTable(OprDetails::class.java)
                .beginTransactionAsync(oprDetailsTransaction.build())
                .success(null)
                .error(null)
                .execute()

            val database = FlowManager.getWritableDatabaseForTable(OprSummary::class.java)
            val dataAdapter = FlowManager.getModelAdapter(OprSummary::class.java)
            dataAdapter.update(oprSummary, database)

            withContext(Dispatchers.Main) {
                // A value of 0 signals success, while the failure paths post null.
                _orderNegotiated.postValue(0)
            }
        } else {
            withContext(Dispatchers.Main) {
                // Setting value directly needs the main thread, which is why this block runs on
                // Main.
                uiState.value = OrderUiState.Error("Request failed, kindly try again later.")
                _orderNegotiated.postValue(null)
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            uiState.value = OrderUiState.Error("Request failed, kindly try again later.")
            _orderNegotiated.postValue(null)
        }
    }
}
