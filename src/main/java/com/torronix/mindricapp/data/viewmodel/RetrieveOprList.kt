/*
 * Fetches the summary list from the repository on the IO dispatcher so that main-thread callers
 * don't block.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.mst.OprSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun QuotesViewModel.retrieveOprList(): List<OprSummary> = withContext(Dispatchers.IO) {
    repository.getOprList()
}
