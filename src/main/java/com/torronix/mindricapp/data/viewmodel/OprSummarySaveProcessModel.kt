/*
 * Plugs into DBFlow's ProcessModelTransaction so that each OprSummary in a batch is written
 * through its model adapter.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction

class OprSummarySaveProcessModel<TModel> :
    ProcessModelTransaction.ProcessModel<OprSummary> {
    override fun processModel(
        model: OprSummary,
        wrapper: DatabaseWrapper
    ) {
        // Save inserts the row or updates an existing one.
        FlowManager.getModelAdapter<OprSummary>(OprSummary::class.java)
            .save(model, wrapper)
    }
}
