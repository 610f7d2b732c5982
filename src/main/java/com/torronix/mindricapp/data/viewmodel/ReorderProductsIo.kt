/*
 * Runs reorderProducts on the IO dispatcher, keeping network and cart writes off the caller's
 * thread.
 */
package com.torronix.mindricapp.data.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OrderViewModel.reorderProductsFromOrder(clearCart: Boolean, orderId: Int) {
    withContext(Dispatchers.IO) {
        reorderProducts(clearCart, orderId)
    }
}
