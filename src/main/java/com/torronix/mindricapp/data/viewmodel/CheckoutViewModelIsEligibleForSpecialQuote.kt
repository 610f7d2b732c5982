/*
 * Refreshes the current client from the API, stores it in the local database and then posts it for
 * observers. The work runs in a separate IO coroutine, so this function returns before the work
 * finishes. _loading is set true first and cleared on completion, whatever the outcome. A code-200
 * reply updates the Client row, saves its CreditBuyer and saves any non-empty contact and document
 * lists before posting the client.
 */
package com.torronix.mindricapp.data.viewmodel

import android.annotation.SuppressLint
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.local.ClientSingleResponse
import com.raizlabs.android.dbflow.config.FlowManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response

@SuppressLint("NullSafeMutableLiveData")
suspend fun CheckoutViewModel.isEligibleForSpecialQuote() {
    // The empty exception handler drops every failure, including the timeout, so no error reaches
    // the caller and _isEligibleForSpecialQuote is simply not posted.
    CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
        _loading.postValue(true)
        withContext(Dispatchers.IO) {
            // The request is started before the timeout; only the wait is bounded
            val networkCall: Deferred<Response<ClientSingleResponse>> = async {
                apiService.getClient(dataManager.clientId.toString())
            }
            // Waits at most 35 seconds; when that runs out, withTimeout throws and the coroutine
            // ends through the handler above.
            val response = withTimeout(35_000) {
                networkCall.await()
            }
            if(response.isSuccessful) {
                val responseBody = response.body()
                // An HTTP success whose body code is not 200 posts nothing; invokeOnCompletion
                // still resets _loading.
                if(responseBody != null && responseBody.code == 200){
                    val creditBuyerLocal = responseBody.dataOne
                    if (creditBuyerLocal != null) {
                        FlowManager.getWritableDatabaseForTable(Client::class.java)
                            .apply {
                                FlowManager.getModelAdapter(Client::class.java).update(creditBuyerLocal,this)
                            }
                    }
                    if(creditBuyerLocal?.creditBuyer != null){
                        FlowManager.getWritableDatabaseForTable(CreditBuyer::class.java)
                            .apply {
                                // save inserts or updates the CreditBuyer row, while the Client
                                // row above is only updated.
                                FlowManager.getModelAdapter(CreditBuyer::class.java).save(creditBuyerLocal?.creditBuyer!!,this)
                            }
                    }
                    // Null or empty lists are skipped, so any rows already stored for them stay as
                    // they are.
                    if(creditBuyerLocal?.creditBuyerContactList != null && creditBuyerLocal?.creditBuyerContactList!!.isNotEmpty()){
                        repository.saveList(creditBuyerLocal?.creditBuyerContactList?.toMutableList())
                    }
                    if(creditBuyerLocal?.creditBuyerDocumentList != null && creditBuyerLocal?.creditBuyerDocumentList!!.isNotEmpty()){
                        repository.saveList(creditBuyerLocal?.creditBuyerDocumentList?.toMutableList())
                    }
                    withContext(Dispatchers.Main) {
                        _isEligibleForSpecialQuote.postValue(creditBuyerLocal)
                        _loading.postValue(false)
                    }

                }
            }
        }
    }.invokeOnCompletion { _loading.postValue(false) }
}
