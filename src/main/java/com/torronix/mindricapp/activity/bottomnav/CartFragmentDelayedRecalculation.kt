/*
 * Shows a progress dialog, waits two seconds, then reprices the cart's list data without credit.
 */
package com.torronix.mindricapp.activity.bottomnav

import kotlinx.coroutines.delay

internal suspend fun CartFragment.recalculateAfterDelay() {
    showProgressDialog("Recalculating, please wait...")
    delay(2000L)
    viewModel.calculatePricing(
        listSection.data,
        isCredit = false
    )
}
