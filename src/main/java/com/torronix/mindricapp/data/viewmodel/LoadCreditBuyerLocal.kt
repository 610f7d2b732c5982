/*
 * Returns at most one distinct CreditBuyer row from the local DBFlow database, or an empty list
 * when the table has none.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.raizlabs.android.dbflow.sql.language.SQLite

internal suspend fun AccountViewModel.loadCreditBuyerLocal(): List<CreditBuyer> {
    return SQLite
        .select()
        .distinct()
        .from(CreditBuyer::class.java)
        .limit(1)
        .queryList()
}
