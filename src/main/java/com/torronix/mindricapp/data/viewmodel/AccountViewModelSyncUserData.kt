/*
 * Fetches the client for the stored client id from the remote API and mirrors the response into
 * local DBFlow tables. The client and its credit buyer are written at once, while contact,
 * document and document-type lists are queued in asynchronous transactions. Each document then
 * gets a display name, and the client and documents are posted to the model on the main
 * dispatcher. A failed response, or a body code other than 200, ends the sync with nothing saved
 * or posted.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.local.DocumentTypeResponse
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response

// Saves every item of the list in one asynchronous DBFlow transaction
private inline fun <reified T : Any> saveListAsync(list: Collection<T>?) {
    // A null list saves nothing; an empty list still starts a transaction.
    if (list != null) {
        // The reified T lets the helper find the database and model adapter from the element class
        // alone.
        FlowManager.getDatabaseForTable(T::class.java)
            .beginTransactionAsync(
                ProcessModelTransaction.Builder(
                    ProcessModelTransaction.ProcessModel<T> { item, wrapper ->
                        FlowManager.getModelAdapter(T::class.java).save(item, wrapper)
                    }).addAll(list).processListener(null).build())
            .success(null).error(null).execute()
    }
}

suspend fun syncUserData(model: AccountViewModel) {
    withContext(Dispatchers.Default) {

        val remoteSignupResultDeferred = async {
            model.apiService.getClient(model.dataManager.getClientId().toString())
        }
        // The timeout is in milliseconds, so the client call may take up to 35 s. Past that,
        // withTimeout throws TimeoutCancellationException out of syncUserData.
        val result = withTimeout(35000) {
            remoteSignupResultDeferred.await()
        }

        if (result.isSuccessful) {
            val body = result.body()
            // The HTTP status alone is not enough; the body's own code must also be 200.
            if (body != null && body.code == 200) {

                // Save Client
                val client = body.dataOne
                client?.let {
                    val database = FlowManager.getWritableDatabaseForTable(
                        Client::class.java)
                    val adapter = FlowManager.getModelAdapter(
                        Client::class.java)
                    // The client uses update, while the other entities below use save.
                    adapter.update(client, database)
                }

                // Save credit buyer
                val creditBuyerRequest = client?.creditBuyer
                creditBuyerRequest?.let(){
                    val database = FlowManager.getWritableDatabaseForTable(
                        CreditBuyer::class.java)
                    val adapter = FlowManager.getModelAdapter(
                        CreditBuyer::class.java)
                    // The credit buyer is written synchronously, unlike the lists that follow.
                    adapter.save(creditBuyerRequest, database)
                }

                // Save credit buyer contact persons
                val creditBuyerContactListRequest = client?.creditBuyerContactList
                if (!creditBuyerContactListRequest.isNullOrEmpty()){
                    saveListAsync(client?.creditBuyerContactList?.toMutableList())
                }

                // Save credit buyer documents
                val creditBuyerDocumentListRequest = client?.creditBuyerDocumentList
                if (!creditBuyerDocumentListRequest.isNullOrEmpty()){
                    saveListAsync(client?.creditBuyerDocumentList?.toMutableList())
                }

                // Save credit buyer document types
                suspend fun fetchDocuments() : Response<DocumentTypeResponse> {
                    return model.fetchCreditBuyerDocumentType()
                }
                // Awaiting the async block right away makes this call run in sequence, like a
                // direct call.
                val docTypesRequest = async{ fetchDocuments() }.await()

                // If the document-type fetch fails, only saving the types is skipped; the code
                // below still runs.
                if (docTypesRequest.isSuccessful) {
                    val dt_response = docTypesRequest.body()
                    if (dt_response != null && dt_response.code == 200) {
                        val docTypes = dt_response.data

                        docTypes?.let {
                            saveListAsync(docTypes)
                        }
                    }
                }

                // Set the name of each document from its type
                val docList = if (creditBuyerDocumentListRequest.isNullOrEmpty()) ArrayList<CreditBuyerDocument>() else client?.creditBuyerDocumentList?.toMutableList()!!
                if (!creditBuyerDocumentListRequest.isNullOrEmpty()) {

                    saveListAsync(docList)

                    docList.forEachIndexed { index, _ ->
                        val docName = docList[index].type?.documentType ?: model.repository.getDocumentType(docList[index].documentType ?: 0)
                        docList[index].documentName = docName
                    }
                }

                // postUserData is called on the main dispatcher.
                withContext(Dispatchers.Main) {
                    model.postUserData(client, docList)
                }
            }
        }
    }
}
