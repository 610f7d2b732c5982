/*
 * Reads at most one distinct Client row from the local database, or an empty list when none is
 * stored.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client
import com.raizlabs.android.dbflow.sql.language.SQLite

fun clientList(model: AccountViewModel): List<Client>{
    return SQLite.select().distinct().from(Client::class.java).limit(1).queryList()
}
