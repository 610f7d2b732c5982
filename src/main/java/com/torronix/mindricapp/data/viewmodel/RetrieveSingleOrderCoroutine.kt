/*
 * Runs retrieveSingleOrder on the IO dispatcher and suspends until it finishes.
 */
package com.torronix.mindricapp.data.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun retrieveSingleOrderCoroutine(model: OrderViewModel, orderID: Int) {
  withContext(Dispatchers.IO) {
    retrieveSingleOrder(model, orderID)
  }
}
