/*
 * Saves each model in a DBFlow ProcessModelTransaction through the ContactPerson model adapter and
 * the transaction's DatabaseWrapper. The cast to ModelAdapter<TModel> is unchecked, so TModel must
 * really be ContactPerson or the save fails at runtime.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.ModelAdapter
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction

class SaveContactPersonModel<TModel : Any?> : ProcessModelTransaction.ProcessModel<TModel>{
    override fun processModel(model: TModel, wrapper: DatabaseWrapper) {
        (FlowManager.getModelAdapter(
            ContactPerson::class.java) as ModelAdapter<TModel>)
            .save(model, wrapper)
    }
}
