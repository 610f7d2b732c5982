/*
 * Fetches the current client's record from the API and stores the client, its credit buyer,
 * contact persons and credit buyer documents in the local DBFlow tables. It then publishes the
 * results to the view model's live data. All work runs on the IO dispatcher, and only the final
 * publish switches to the main thread. Nothing is stored or published unless the HTTP response
 * succeeds and its body carries code 200. The client and credit buyer are written synchronously,
 * while the two lists are written in asynchronous transactions that are not awaited.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class CreditBuyerServerRetrieval(private val viewModel: AccountViewModel) {

    /**
     * Suspends until the request completes; a timeout throws TimeoutCancellationException out of
     * this call, and an exception from the API call also propagates to the caller.
     */
    suspend fun retrieve() {
        withContext(Dispatchers.IO) {
            val clientApi = async { viewModel.apiService.getClient(viewModel.dataManager.clientId.toString()) }
            // The 35000 ms limit covers only the wait for the response, not the database writes
            // that follow.
            val response = withTimeout(35000) { clientApi.await() }
            // A failed HTTP status, a null body, a null code or any code other than 200 ends the
            // method silently, leaving stored rows and live data unchanged.
            if (response.isSuccessful) {
                response.body()?.let { clientSingleResponse ->
                    clientSingleResponse.code?.let { code ->
                        if (code == 200) {
                            clientSingleResponse.dataOne?.let {
                                // update only changes an existing Client row matched by primary
                                // key; save, used for the credit buyer below, also inserts when no
                                // row exists.
                                FlowManager.getWritableDatabaseForTable(Client::class.java).let { dbWrapper ->
                                    FlowManager.getModelAdapter(Client::class.java).update(it,  dbWrapper)
                                }
                            }
                            clientSingleResponse.dataOne?.creditBuyer?.let {
                                FlowManager.getWritableDatabaseForTable(CreditBuyer::class.java).let { dbWrapper ->
                                    FlowManager.getModelAdapter(CreditBuyer::class.java).save(it,  dbWrapper)
                                }
                            }
                            clientSingleResponse.dataOne?.creditBuyerContactList?.let {
                                // An empty list skips the transaction, but it is still posted
                                // below as an empty list.
                                if (it.isNotEmpty()) {
                                    clientSingleResponse.dataOne?.creditBuyerContactList?.toMutableList()?.let {
                                            // execute() queues the batch and returns at once, so
                                            // the publish below can run before these rows are
                                            // saved; no success or error callbacks are attached.
                                            FlowManager.getDatabaseForTable(ContactPerson::class.java).beginTransactionAsync(
                                                ProcessModelTransaction.Builder<ContactPerson>(
                                                    { model, dbWrapper ->
                                                        FlowManager.getModelAdapter(ContactPerson::class.java).save(model,  dbWrapper)
                                                    })
                                                    .addAll(it)
                                                    .processListener(null).build())
                                                .success(null)
                                                .error(null)
                                                .execute()
                                    }
                                }
                            }
                            clientSingleResponse.dataOne?.creditBuyerDocumentList?.let {
                                if (it.isNotEmpty()) {
                                    clientSingleResponse.dataOne?.creditBuyerDocumentList?.toMutableList()?.let {
                                            // Same pattern as the contacts: every document is
                                            // saved, inserted or updated, in one asynchronous
                                            // transaction.
                                            FlowManager.getDatabaseForTable(CreditBuyerDocument::class.java).beginTransactionAsync(
                                                ProcessModelTransaction.Builder<CreditBuyerDocument>(
                                                    { model, dbWrapper -> FlowManager.getModelAdapter(CreditBuyerDocument::class.java).save(model,  dbWrapper) })
                                                    .addAll(it)
                                                    .processListener(null).build())
                                                .success(null)
                                                .error(null)
                                                .execute()
                                    }
                                }
                            }
                            // Publish the retrieved details on the main thread
                            withContext(Dispatchers.Main) {
                                // A missing credit buyer is posted as null; postValue delivers to
                                // observers on a later main-thread pass.
                                viewModel._creditBuyerSignup.postValue(clientSingleResponse.dataOne?.creditBuyer)
                                viewModel._contactPersonList.postValue(clientSingleResponse.dataOne?.creditBuyerContactList?.toMutableList())
                                // The document list comes from the view model's
                                // creditBuyerDocumentSignupList, not from the response.
                                viewModel._creditBuyerDocumentList.postValue(viewModel.creditBuyerDocumentSignupList)
                            }
                        }
                    }
                }
            }
        }
    }
}
