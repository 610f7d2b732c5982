/*
 * Reports a failed estimate request: it sets the cart UI state to a fixed error message and posts
 * an unsuccessful CheckoutRequest carrying the negotiable flag.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.CheckoutRequest
import com.torronix.mindricapp.data.viewmodel.uistates.CartUiState

internal fun CheckoutViewModel.estimateRequestFailed(
    isNegotiable: Boolean
) {
    uiState.value = CartUiState.Error("Request failed, kindly try again later.")

    _estimateRequested.postValue(CheckoutRequest(
        isSuccessful = false,
        isNegotiable = isNegotiable
    ))
}
