package com.torronix.mindricapp.activity.bottomnav

/**
 * Unlike recalculateAfterDelay, prices at once with isCredit = true.
 */
internal fun CartFragment.recalculateNow() {
    showProgressDialog("Recalculating, please wait...")
    viewModel.calculatePricing(
        listSection.data,
        isCredit = true
    )
}
