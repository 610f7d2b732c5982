/*
 * Passes the given contact person list unchanged to postValue on the model's _contactPersonList.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.ContactPerson

fun postContactPersons(model: AccountViewModel, list: List<ContactPerson>) {
    model._contactPersonList.postValue(list)
}
