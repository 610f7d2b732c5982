/*
 * Fetches the current client from the API on the IO dispatcher, saves its credit buyer documents
 * locally and publishes them to _creditBuyerDocumentList. The documents are saved through an
 * asynchronous DBFlow transaction. Then each one gets a documentName, taken from its embedded type
 * or, when that is missing, looked up through the repository by its numeric documentType. Nothing
 * is posted when the HTTP call fails or the body code is not 200. An empty list is posted when the
 * client has no documents.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.ModelAdapter
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun AccountViewModel.loadCreditBuyerDocuments() {
    withContext(Dispatchers.IO) {
        val request = async { apiService.getClient(dataManager.getClientId().toString()) }
        // Waits at most 35 seconds for the request; past that, withTimeout throws
        // TimeoutCancellationException, which this function does not catch.
        val response = withTimeout(35000L) {
            request.await()
        }
        if (response.isSuccessful) {
            val responseData = response.body()

            if (responseData?.code == 200) {
                val clientData = responseData.dataOne

                var creditBuyerDocumentList: MutableList<CreditBuyerDocument> = mutableListOf()

                clientData?.creditBuyerDocumentList?.let {
                    if (it.isNotEmpty()) {
                        creditBuyerDocumentList = it.toMutableList()
                        val transaction: DatabaseDefinition =
                            FlowManager.getDatabaseForTable(CreditBuyerDocument::class.java)

                        // Queues a save of every document through its ModelAdapter; no success or
                        // error listener is attached, so this call returns without waiting for the
                        // writes.
                        transaction.beginTransactionAsync(
                            ProcessModelTransaction.Builder<CreditBuyerDocument>(
                                ProcessModelTransaction.ProcessModel<CreditBuyerDocument> { model, wrapper ->
                                    val cd: ModelAdapter<CreditBuyerDocument> =
                                        FlowManager.getModelAdapter(CreditBuyerDocument::class.java)
                                    cd.save(model, wrapper)
                                }).addAll(creditBuyerDocumentList).processListener(null).build()

                        )
                            .success(null)
                            .error(null)
                            .execute()

                        creditBuyerDocumentList.forEachIndexed { index, creditBuyerDocument ->
                            // fill in the document name from its type
                            val documentType: String =
                                if (creditBuyerDocumentList[index].type?.documentType != null) {
                                    creditBuyerDocumentList[index].type!!.documentType!!
                                } else {
                                    // A null numeric type falls back to 0 before the lookup.
                                    repository.getDocumentType(creditBuyerDocumentList[index].documentType ?: 0)
                                }

                            creditBuyerDocument.documentName = documentType
                        }

                    }
                }
                // Switches to Main to post the list, which stays empty when the client data or its
                // document list is missing or empty.
                withContext(Dispatchers.Main) {
                    _creditBuyerDocumentList.postValue(creditBuyerDocumentList)
                }

            }
        }
    }

}
