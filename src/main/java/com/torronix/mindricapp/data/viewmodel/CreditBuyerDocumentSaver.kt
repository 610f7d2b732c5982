/*
 * Saves each CreditBuyerDocument that a DBFlow ProcessModelTransaction hands to it, using the
 * model adapter with the transaction's own database wrapper.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction

class CreditBuyerDocumentSaver : ProcessModelTransaction.ProcessModel<CreditBuyerDocument> {
    override fun processModel(model: CreditBuyerDocument, wrapper: DatabaseWrapper) {
        // Passing the wrapper keeps the save inside the running transaction.
        FlowManager.getModelAdapter(CreditBuyerDocument::class.java).save(model, wrapper)
    }
}
