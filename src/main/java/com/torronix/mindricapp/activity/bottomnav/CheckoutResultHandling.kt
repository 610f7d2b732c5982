/*
 * Handles a checkout outcome: on success it deletes every Cart row, shows the empty cart, then
 * opens one follow-up dialog.
 */
package com.torronix.mindricapp.activity.bottomnav

import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.local.CheckoutRequest
import com.torronix.mindricapp.utils.showErrorToast
import com.raizlabs.android.dbflow.sql.language.Delete
import kotlinx.coroutines.delay

internal suspend fun CartFragment.handleCheckoutResult(result: CheckoutRequest) {
    hideProgressDialog()
    if (result.isSuccessful) {
        Delete.table(Cart::class.java)
        showEmptyCartLayout()

        delay(400L)
        // A null or empty over-threshold list leads to the success dialog; any listed product
        // leads to the inventory check instead.
        if (!viewModel.productsOverThreshold.value.isNullOrEmpty()) {
            showInventoryCheckDialog()
        } else {
            showSuccessfulPurchaseDialog(result.isNegotiable)
        }
    } else {
        // With no attached context the failure passes silently.
        context?.let { context ->
            showErrorToast(context, "Request failed. Kindly try again")
        }
    }
}
