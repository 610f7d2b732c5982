/*
 * Sends the reject request for the summary's server id, as a string, and returns the result.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.mst.OprSummary

internal suspend inline fun QuotesViewModel.rejectResult(
    oprSummary: OprSummary
) = apiService.rejectEstimate(
    oprSummary.serverId.toString()
)
