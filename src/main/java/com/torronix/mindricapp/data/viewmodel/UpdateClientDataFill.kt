/*
 * Copies the client returned by an update reply into the view model's editable fields. A null
 * reply or null data leaves every field unchanged. Missing text values become empty strings, while
 * a missing email falls back to the stored user email.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.UpdateClientResponse

internal fun AccountViewModel.updateClientDataFill(responseBody: UpdateClientResponse?) {
    val updateClientData = responseBody?.data
    if (updateClientData != null) {
        client = updateClientData
        name.value = client?.clientName ?: ""
        address.value = client?.address ?: ""
        city.value = client?.city ?: ""
        phoneNumber.value = client?.phoneNumber ?: ""
        address.value = client?.address ?: ""
        email.value = client?.email ?: dataManager.userEmail
    }
}
