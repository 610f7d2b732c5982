/*
 * DBFlow transaction step that saves each ProductImage model handed to it through the ProductImage
 * model adapter and the transaction's DatabaseWrapper, so every save joins the surrounding
 * transaction.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.mst.ProductImage
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction

class ProductImageProcessModel<TModel: ProductImage> : ProcessModelTransaction.ProcessModel<TModel> {
    override fun processModel(
        model: TModel,
        wrapper: DatabaseWrapper
    ) {
        FlowManager.getModelAdapter(ProductImage::class.java).save(model,wrapper)
    }
}
