/*
 * DBFlow transaction step that saves each Payment model it receives through the Payment model
 * adapter, using the transaction's DatabaseWrapper so the write joins that transaction.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.mst.Payment
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction

class PaymentProcessModel<TModel: Payment> : ProcessModelTransaction.ProcessModel<TModel> {
    override fun processModel(
        model: TModel,
        wrapper: DatabaseWrapper
    ) {
        FlowManager.getModelAdapter(Payment::class.java).save(model,wrapper)
    }
}
