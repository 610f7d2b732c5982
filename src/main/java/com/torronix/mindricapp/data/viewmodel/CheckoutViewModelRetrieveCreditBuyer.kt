/*
 * Posts a client's credit buyer to _creditBuyerList as a one-item list.
 */
package com.torronix.mindricapp.data.viewmodel

import android.annotation.SuppressLint
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.CreditBuyer

@SuppressLint("NullSafeMutableLiveData")
fun CheckoutViewModel.postCreditBuyer(data: Client) {
    // A null credit buyer becomes a default CreditBuyer, so the list always holds exactly one
    // item.
    val creditBuyer = mutableListOf(data.creditBuyer ?: CreditBuyer())
    _creditBuyerList.postValue(creditBuyer)
}
