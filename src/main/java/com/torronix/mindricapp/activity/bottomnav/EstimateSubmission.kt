/*
 * Waits two seconds, replaces the progress dialog, then submits the cart as an estimate request.
 */
package com.torronix.mindricapp.activity.bottomnav

import com.torronix.mindricapp.data.enums.OrderTypeOptions
import kotlinx.coroutines.delay

internal suspend fun CartFragment.submitEstimate(inventoryData: String?) {
    delay(2000L)
    hideProgressDialog()
    showProgressDialog()
    // The last flag is false only when inventoryData is empty and the order type is not CREDIT.
    viewModel.submitEstimateRequest(
        listSection.data,
        orderTypeOption,
        specialQuote,
        !(inventoryData!!.isEmpty() && orderTypeOption != OrderTypeOptions.CREDIT),
    )
}
