/*
 * Signals a finished reorder by posting true to _reorder.
 */
package com.torronix.mindricapp.data.viewmodel

internal fun OrderViewModel.postReorderSuccess() {
    _reorder.postValue(true)
}
