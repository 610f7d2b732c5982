/*
 * Runs the credit buyer fetch on the IO dispatcher and hands that coroutine's scope to the work.
 */
package com.torronix.mindricapp.data.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CheckoutViewModel.retrieveCreditBuyerOnIo() =
    withContext(Dispatchers.IO) {
        retrieveCreditBuyerWork(this)
    }
