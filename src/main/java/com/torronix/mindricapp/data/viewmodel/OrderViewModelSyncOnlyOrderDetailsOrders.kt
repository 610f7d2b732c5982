/*
 * Fetches the client's orders from the server. On an HTTP success whose body code is 200, it wipes
 * the local order, detail, payment and rating tables, then saves the pending, cancelled and
 * completed lists in that order. The order list is reloaded afterwards whatever the response was.
 */
package com.torronix.mindricapp.data.viewmodel

import com.google.gson.Gson
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.database.table.mst.Payment
import com.torronix.mindricapp.data.database.table.mst.ProductRating
import com.raizlabs.android.dbflow.sql.language.Delete

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun OrderViewModel.syncOnlyOrderDetailsOrders(gson: Gson, clientId: Int?) {
    coroutineScope {
        // The async is awaited at once, so the fetch runs sequentially; a thrown exception escapes
        // coroutineScope and skips the reload.
        val ordersResultDeferred = async { fetchAllOrders(this@syncOnlyOrderDetailsOrders, clientId) }

        val response = ordersResultDeferred.await()
        if (response.isSuccessful) {
            response.body()?.let { body ->
                if (body.code == 200) {
                    // Local order data is replaced by the server's copy
                    Delete.tables(Order::class.java, OrderDetails::class.java, Payment::class.java, ProductRating::class.java)
                    body.data?.let {
                        if (!body.data.pendingOrders.isNullOrEmpty()) {
                            processAndSaveOrder(body.data.pendingOrders, gson)
                        }
                        if (!body.data.cancelledOrders.isNullOrEmpty()) {
                            processAndSaveOrder(body.data.cancelledOrders, gson)
                        }
                        if (!body.data.completedOrders.isNullOrEmpty()) {
                            processAndSaveOrder(body.data.completedOrders, gson)
                        }
                    }
                }
            }
        }

        // Runs even when the request failed or returned another code, so unchanged local data is
        // reloaded.
        retrieveOrderList()
    }
}
