/*
 * Posts a new empty credit buyer list when the client has no buyer.
 */
package com.torronix.mindricapp.data.viewmodel

fun CheckoutViewModel.clearCreditBuyerListNoBuyer() = _creditBuyerList.postValue(arrayListOf())
