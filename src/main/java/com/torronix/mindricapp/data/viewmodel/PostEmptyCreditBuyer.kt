/*
 * Posts a default CreditBuyer to the signup holder through postValue, so it can run off the main
 * thread.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.CreditBuyer

internal fun CheckoutViewModel.postEmptyCreditBuyer() {
    _creditBuyerSignup.postValue(CreditBuyer())
}
