/*
 * Publishes the client-update result to _updateComplete for observers.
 */
package com.torronix.mindricapp.data.viewmodel

internal fun AccountViewModel.updateClientDataComplete(result: Boolean) {
    _updateComplete.value = result
}
