/*
 * Saves a contact person through the view model on a background dispatcher, suspending the caller
 * until it finishes.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.ContactPerson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.updateContactPerson(contactPerson: ContactPerson) {
    // withContext returns only after saveContactPerson completes, so callers can rely on the save
    // having run.
    withContext(Dispatchers.Default) {
        this@updateContactPerson.saveContactPerson(contactPerson)
    }
}
