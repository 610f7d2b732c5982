/*
 * DBFlow transaction step that saves each OrderDetails model handed to it through the OrderDetails
 * model adapter and the transaction's DatabaseWrapper, so every save joins the surrounding
 * transaction.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction

class OrderDetailsProcessModel<TModel: OrderDetails> : ProcessModelTransaction.ProcessModel<TModel> {
    override fun processModel(
        model: TModel,
        wrapper: DatabaseWrapper
    ) {
        FlowManager.getModelAdapter(OrderDetails::class.java).save(model,wrapper)
    }
}
