/*
 * Reports a failed decline by setting the error state synchronously, which needs the main thread,
 * and then posting null.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.viewmodel.uistates.OrderUiState

internal inline fun QuotesViewModel.declineError() {
    uiState.value = OrderUiState.Error(
        "Request failed, kindly try again later."
    )
    _orderRejected.postValue(null)
}
