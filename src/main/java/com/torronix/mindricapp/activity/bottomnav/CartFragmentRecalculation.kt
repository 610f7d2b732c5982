package com.torronix.mindricapp.activity.bottomnav

/**
 * Unlike recalculateAfterDelay, prices at once with recalculate = true.
 */
internal fun CartFragment.recalculateNow() {
    showProgressDialog("Recalculating, please wait...")
    viewModel.calculatePricing(
        listSection.data,
        recalculate = true
    )
}
