/*
 * Sends one contact person's non-null fields to the server and publishes whether the update took
 * effect. The request runs as a child of this scope and is awaited for at most 120000 ms. The
 * boolean is written to _updateContactPerson only when the HTTP call succeeds.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.ContactPerson
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

internal suspend fun updateContactPersonWithTimeout(
    model: AccountViewModel,
    contactPerson: ContactPerson
) {
    coroutineScope {
        var value = hashMapOf<String, Any>()
        value["client_id"] = model.dataManager.clientId
        contactPerson.contactPersonName?.let { value["contact_person_name"] = it }
        contactPerson.contactPersonTitle?.let { value["contact_person_title"] = it }
        contactPerson.contactPersonNumber?.let { value["contact_person_number"] = it }
        contactPerson.contactPersonEmail?.let { value["contact_person_email"] = it }
        contactPerson.organization?.let { value["contact_person_organization"] = it }

        val deferredResponse = async {
            model.apiService.updateContactPerson(contactPerson.serverId.toString(), value)
        }
        // On expiry withTimeout throws, which cancels the request child and leaves
        // _updateContactPerson unchanged.
        val response = withTimeout(120000L) {
            deferredResponse.await()
        }
        if (response.isSuccessful) {
            val contactPersonResponse = response.body()
            // A null body or any code other than 200 yields false.
            val isInserted = contactPersonResponse?.code == 200

            model._updateContactPerson.value = isInserted

        }
    }
}
