/*
 * Fetches one order by id, saves it on success, and posts it to _singleOrder, or posts null when
 * the response is unsuccessful.
 */
package com.torronix.mindricapp.data.viewmodel

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

internal suspend fun CoroutineScope.retrieveSingleOrder(
    viewModel: OrderViewModel,
    orderId: Int
) {
    val orderDeferred = async {
        viewModel.fetchSingleOrder(orderId)
    }

    // Waits at most 60,000 ms; past that, withTimeout throws rather than returning.
    val result = withTimeout(60_000L) {
        awaitSingleOrder(orderDeferred)
    }

    if (result.isSuccessful) {
        val order = result.body()?.dataOne
        viewModel.processAndSaveOrder(listOf(order), Gson())
        viewModel._singleOrder.postValue(order)
    } else {
        viewModel._singleOrder.postValue(null)
    }
}
