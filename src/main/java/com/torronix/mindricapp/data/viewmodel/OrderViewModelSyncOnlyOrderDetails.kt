/*
 * Runs the order-only sync on the IO dispatcher, suspending the caller until the whole sync
 * finishes.
 */
package com.torronix.mindricapp.data.viewmodel

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderViewModel.syncOnlyOrderDetailsOnIo(gson: Gson, clientId: Int?) {
    withContext(Dispatchers.IO) {
        syncOnlyOrderDetailsOrders(gson, clientId)
    }
}
