/*
 * Posts a new empty credit buyer list after a non-200 response code.
 */
package com.torronix.mindricapp.data.viewmodel

fun CheckoutViewModel.clearCreditBuyerListOnFailure() = _creditBuyerList.postValue(arrayListOf())
