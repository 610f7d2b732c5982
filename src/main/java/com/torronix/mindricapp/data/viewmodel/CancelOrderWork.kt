/*
 * Fetches one order, checks that its status, type and payment allow cancelling, then submits a
 * cancellation and reports the outcome through _orderCancelled or the error handler. Both requests
 * run as async children of a single coroutineScope, each awaited under its own timeout.
 */
package com.torronix.mindricapp.data.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun OrderViewModel.cancelOrderWork(orderID: Int) {
    coroutineScope {
        val orderResultDeferred = async {fetchSingleOrder(orderID) }

        // Past 60 seconds withTimeout throws TimeoutCancellationException, which cancels the scope
        // and posts nothing.
        val orderResponse = withTimeout(60_000) {
           awaitOrderFromApi(orderResultDeferred)
        }
        // An unsuccessful fetch posts no value at all.
        if (orderResponse.isSuccessful) {
            val orderResult=orderResponse.body()?.dataOne
            // Only pending credit orders or pending orders not fully paid can be cancelled
            if (orderResult != null && ((orderResult.orderType.equals("credit", true) && orderResult.status.equals("pending", true)) || (!orderResult.payStatus.equals("complete", true) && orderResult.status.equals("pending", true)))) {
                val updateOrderMap: HashMap<String, Any> = hashMapOf(
                    "user_id" to dataManager.clientId,
                    "order_id" to orderID,
                    "source" to "app",
                    "status" to "cancelled",
                )
                val cancelOrderResultDeferred = async {sendOrderCancellation(updateOrderMap) }
                val cancelResponse = withTimeout(120_000) {
                   awaitCancelResponse(cancelOrderResultDeferred)
                }
                // Needs both HTTP success and a body code of 200; a null body fails.
                if (cancelResponse.isSuccessful && cancelResponse.body()?.code == 200) {
                    _orderCancelled.postValue(true)
                } else {
                    withContext(Dispatchers.Main) { handleOrderCancellationError() }
                }
            } else {
                _orderCancelled.postValue(false)
            }
        }
    }
}
