/*
 * Posts a successful CheckoutRequest with the given negotiable flag; unlike the failure path, it
 * leaves uiState unchanged.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.CheckoutRequest

internal fun CheckoutViewModel.estimateRequestSucceeded(
    isNegotiable: Boolean
) {
    _estimateRequested
        .postValue(
            CheckoutRequest(
                isSuccessful = true,
                isNegotiable = isNegotiable
            )
        )
}
