/*
 * Runs the order cancellation flow for one order ID on the IO dispatcher.
 */
package com.torronix.mindricapp.data.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OrderViewModel.cancelOrderLaunch(orderID: Int) {
    withContext(Dispatchers.IO) {
        cancelOrderWork(orderID)
    }
}
