/*
 * Queries the local Client table for at most one distinct row; an empty table yields an empty
 * list.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client
import com.raizlabs.android.dbflow.sql.language.SQLite

internal fun OrderViewModel.syncOnlyOrderDetailsClients(): MutableList<Client> {
    return SQLite.select().distinct().from(Client::class.java).limit(1).queryList()
}
