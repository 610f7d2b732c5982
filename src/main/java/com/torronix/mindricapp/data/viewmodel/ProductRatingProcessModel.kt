/*
 * DBFlow transaction step that saves each ProductRating model handed to it through the
 * ProductRating model adapter and the transaction's DatabaseWrapper, so every save joins the
 * surrounding transaction.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.mst.ProductRating
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction

class ProductRatingProcessModel<TModel: ProductRating> : ProcessModelTransaction.ProcessModel<TModel> {
    override fun processModel(
        model: TModel,
        wrapper: DatabaseWrapper
    ) {
        FlowManager.getModelAdapter(ProductRating::class.java).save(model,wrapper)
    }
}
