/*
 * Runs the client summary sync on the IO dispatcher; the withContext block also serves as the
 * CoroutineScope that syncClientSummary launches its request in.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderViewModel.loadClientSummary(localClient: List<Client>) {
    withContext(Dispatchers.IO) {
        syncClientSummary(
            viewModel = this@loadClientSummary,
            localClient = localClient
        )
    }
}
