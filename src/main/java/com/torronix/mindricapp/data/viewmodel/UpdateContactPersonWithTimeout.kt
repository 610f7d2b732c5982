package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.ContactPerson
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

private suspend fun updateContactPersonWithTimeout(
    model: AccountViewModel,
    contactPerson: ContactPerson
) {
    coroutineScope {
        var value = hashMapOf<String, Any?>()
        value["client_id"] = model.dataManager.clientId
        value["contact_person_name"] = contactPerson.contactPersonName
        value["contact_person_title"] = contactPerson.contactPersonTitle
        value["contact_person_number"] = contactPerson.contactPersonNumber
        value["contact_person_email"] = contactPerson.contactPersonEmail
        value["contact_person_organization"] = contactPerson.organization

        val deferredResponse = async {
            model.apiService.updateContactPerson(contactPerson.serverId.toString(), value)
        }
        // 120000 ms is two minutes. On expiry, TimeoutCancellationException propagates to the
        // caller.
        val response = withTimeout(120000L) {
            deferredResponse.await()
        }
        // On a non-successful response _updateContactPerson keeps its previous value.
        if (response.isSuccessful) {
            val contactPersonResponse = response.body()
            val isInserted = contactPersonResponse?.code == 200

            model._updateContactPerson.value = isInserted

        }
    }
}
