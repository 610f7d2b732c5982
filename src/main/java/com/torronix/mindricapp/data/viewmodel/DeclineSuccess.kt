/*
 * Posts the position of a successfully declined quote to observers.
 */
package com.torronix.mindricapp.data.viewmodel

internal inline fun QuotesViewModel.declineSuccess(position: Int) {
    _orderRejected.postValue(position)
}
