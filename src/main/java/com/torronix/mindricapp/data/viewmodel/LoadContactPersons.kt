/*
 * Reads up to four distinct ContactPerson rows from the local DBFlow database and passes them with
 * this view model to postContactPersons.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.loadContactPersons() {
    val contactPersons =
        SQLite
            .select()
            .distinct()
            .from(ContactPerson::class.java)
            .limit(4)
            .queryList()

    // Only this hand-off runs on IO; the query above runs on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        postContactPersons(this@loadContactPersons, contactPersons)
    }

}
