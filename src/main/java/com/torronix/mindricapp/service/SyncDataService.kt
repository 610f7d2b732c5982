/*
 * Downloads categories, brands, promos and the current client from the backend and stores them in
 * the local DBFlow database. A caller starts the service through startActionDownloadData.
 * onHandleIntent sends the download action to handleDownloadData, which first asks Firebase for a
 * fresh ID token, saves it with its creation time in preferences, and then starts a coroutine. The
 * coroutine runs the four API requests at once and writes each usable response to its table.
 * Client and promo rows are saved directly through model adapters, while categories, brands, promo
 * images and promo targets go through async DBFlow transactions.
 */
package com.torronix.mindricapp.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.Promo
import com.torronix.mindricapp.data.database.table.general.PromoImage
import com.torronix.mindricapp.data.database.table.general.PromoTarget
import com.torronix.mindricapp.data.database.table.mst.Brand
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.local.PromoItem
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.network.ApiClient
import com.torronix.mindricapp.network.ApiService
import com.torronix.mindricapp.utils.AndroidUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * An IntentService that uses TAG as its worker name and handles queued intents one at a time on
 * that worker thread.
 */
class SyncDataService : IntentService(TAG) {

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        // Only ACTION_DOWNLOAD_DATA starts any work; a null intent or any other action is ignored
        // without error.
        when (intent?.action) {
            ACTION_DOWNLOAD_DATA -> {
                handleDownloadData()
            }
        }
    }

    private fun handleDownloadData(){
        // Passing true forces Firebase to fetch a new token instead of reusing a cached one. With
        // no signed-in user the task is null, so no listener is attached and nothing syncs.
        val token: Task<GetTokenResult>? = FirebaseAuth.getInstance().currentUser?.getIdToken(true)
        token?.addOnCompleteListener {
            val torroNixRepository = TorroNixRepository()
            // If the token request fails, the method stops here: nothing is saved to preferences
            // and no API call is made.
            if (!it.isSuccessful) return@addOnCompleteListener
            val firebaseToken = it.result?.token ?: return@addOnCompleteListener
            // The API client is built with the fresh token. If getClient returns null, apiService
            // is null, every async call below yields null, and every response block is skipped.
            val apiService = ApiClient.getClient(token = firebaseToken)?.create(ApiService::class.java)
            // Exceptions thrown by any of the async requests reach the parent launch and end up
            // here. The error is logged and the remaining sync steps for this run do not happen.
            val handler = CoroutineExceptionHandler { _, throwable ->
                Log.e("sync data",throwable.message,throwable)

            }
            // The token is stored before any network call, so it is saved even if the requests
            // that follow fail.
            AndroidUtils.savePreferenceData(
                applicationContext,
                "PREF_KEY_TOKEN",
                firebaseToken
            )
            // Stores when the token was made, as epoch milliseconds from Date().time.
            AndroidUtils.savePreferenceData(
                applicationContext,
                "PREF_KEY_TOKEN_LAST_GEN_DATE",
                Date().time
            )

            GlobalScope.launch (handler){
                // Falls back to 0 when no client id has been stored, so the request is then made
                // with the string "0".
                val clientId =
                    AndroidUtils.getPreferenceData(applicationContext, "PREF_KEY_CLIENT_ID", 0)
                // All four requests start here at the same time. The awaits below run in order,
                // but they only collect results and do not make the requests wait for each other.
                val categoryDataSync = async { apiService?.getCategoryList() }
                val brandDataSync = async { apiService?.getBrandList() }
                val promoDataSync = async { apiService?.getPromo() }
                val clientDataSync = async { apiService?.getClient("$clientId") }

                // call all requests async and await their responses
                val categoryResponse = categoryDataSync.await()
                val brandResponse = brandDataSync.await()
                val promoResponse = promoDataSync.await()
                val clientResponse = clientDataSync.await()
                // The client is only stored when the HTTP call succeeded and the body's own code
                // is 200. Any other code, such as an HTTP success carrying an error code, leaves
                // the local client data unchanged.
                if(clientResponse != null && clientResponse.isSuccessful ){
                    val response = clientResponse.body()
                    if(response?.code == 200){
                        val client = response.dataOne
                        if (client != null) {
                            val databaseForTable =
                                FlowManager.getWritableDatabaseForTable(Client::class.java)
                            val clientAdapter = FlowManager.getModelAdapter(Client::class.java)
                            // DBFlow's save inserts the row or updates an existing one. This call
                            // runs synchronously on the coroutine's thread.
                            clientAdapter.save(client, databaseForTable)
                        }
                        // The credit buyer comes nested inside the client response but is stored
                        // in its own table. It is skipped when either the client or its
                        // creditBuyer is null.
                        val creditBuyer = client?.creditBuyer
                        if (creditBuyer != null) {
                            val databaseForTable =
                                FlowManager.getWritableDatabaseForTable(CreditBuyer::class.java)
                            val clientAdapter =
                                FlowManager.getModelAdapter(CreditBuyer::class.java)
                            clientAdapter.save(creditBuyer, databaseForTable)
                        }
                    }
                }
                // The whole category list is saved in one async transaction. Success and error
                // callbacks are null, so the coroutine neither waits for the write nor sees its
                // result.
                if (categoryResponse != null && categoryResponse.isSuccessful) {
                    val data = categoryResponse.body()?.data
                    if (data != null) {
                        val databaseForTable =
                            FlowManager.getDatabaseForTable(Category::class.java)
                        val transaction = ProcessModelTransaction.Builder<Category>(
                            ProcessModelTransaction.ProcessModel<Category> { model, wrapper ->
                                FlowManager
                                    .getModelAdapter(Category::class.java)
                                    .save(model, wrapper)
                            })
                            .addAll(data)
                            .processListener(null).build()

                        databaseForTable
                            .beginTransactionAsync(transaction)
                            .success(null)
                            .error(null)
                            .execute()
                    }
                }

                // Brands use the same single async transaction pattern as categories, with no
                // callbacks attached.
                if (brandResponse != null && brandResponse.isSuccessful) {
                    val data = brandResponse.body()?.data
                    if (data != null) {
                        val databaseForTable =
                            FlowManager.getDatabaseForTable(Brand::class.java)
                        val transaction = ProcessModelTransaction.Builder<Brand>(
                            ProcessModelTransaction.ProcessModel<Brand> { model, wrapper ->
                                FlowManager
                                    .getModelAdapter(Brand::class.java)
                                    .save(model, wrapper)
                            })
                            .addAll(data)
                            .processListener(null).build()

                        databaseForTable
                            .beginTransactionAsync(transaction)
                            .success(null)
                            .error(null)
                            .execute()

                    }
                }

                if (promoResponse != null && promoResponse.isSuccessful) {
                    val response = promoResponse.body()
                    // When the body reports code 400, no promo data is stored. Any other code,
                    // including a null body, falls through to the else branch, where a null data
                    // list is simply skipped.
                    if(response?.code  == 400){

                    }else{
                        val promoItems : List<PromoItem>? = response?.data
                        if(promoItems != null){
                            if(promoItems.isNotEmpty()){
                                // For each promo, its images and its targets are each saved in
                                // their own async transaction. The Promo row is then built and
                                // saved synchronously. As a result, the promo row may be written
                                // before its images and targets are.
                                for(promo in promoItems){
                                    val promoImages = promo.promoImages
                                    if(promoImages != null){
                                        if(promoImages.isNotEmpty()){
                                            // The images are copied into a mutable list, which is
                                            // then given to the transaction builder's addAll.
                                            val promoImageArray = promoImages.toMutableList()
                                            val databaseForTable =
                                                FlowManager.getDatabaseForTable(PromoImage::class.java)
                                            val transaction = ProcessModelTransaction.Builder<PromoImage>(
                                                ProcessModelTransaction.ProcessModel<PromoImage> { model, wrapper ->
                                                    FlowManager
                                                        .getModelAdapter(PromoImage::class.java)
                                                        .save(model, wrapper)
                                                })
                                                .addAll(promoImageArray)
                                                .processListener(null).build()

                                            databaseForTable
                                                .beginTransactionAsync(transaction)
                                                .success(null)
                                                .error(null)
                                                .execute()
                                        }
                                    }
                                    val promoTargets = promo.promoTargets
                                    if(promoTargets != null){
                                        if(promoTargets.isNotEmpty()){
                                            val promoTargetArray = promoTargets.toMutableList()
                                            val databaseForTable =
                                                FlowManager.getDatabaseForTable(PromoTarget::class.java)
                                            val transaction = ProcessModelTransaction.Builder<PromoTarget>(
                                                ProcessModelTransaction.ProcessModel<PromoTarget> { model, wrapper ->
                                                    FlowManager
                                                        .getModelAdapter(PromoTarget::class.java)
                                                        .save(model, wrapper)
                                                })
                                                .addAll(promoTargetArray)
                                                .processListener(null).build()

                                            databaseForTable
                                                .beginTransactionAsync(transaction)
                                                .success(null)
                                                .error(null)
                                                .execute()
                                        }
                                    }
                                    // A new Promo is filled only with the fields below. The
                                    // server's id goes into serverId, so that value, not the local
                                    // key, ties it to the server record.
                                    val promoA = Promo()
                                    promoA.name = promo.name
                                    promoA.description = promo.description
                                    promoA.serverId = promo.id
                                    promoA.discountPercentage = promo.discountPercentage
                                    promoA.createdDate = promo.createdAt
                                    val databaseForTable =
                                        FlowManager.getWritableDatabaseForTable(Promo::class.java)
                                    val clientAdapter =
                                        FlowManager.getModelAdapter(Promo::class.java)
                                    // Despite its name, this adapter is the Promo model adapter,
                                    // and this save inserts or updates the promo row.
                                    clientAdapter.save(promoA, databaseForTable)
                                }
                           }
                        }
                    }

                }
            }
        }
    }
    companion object {
        /**
         * Also used as the IntentService worker name that is passed to the constructor.
         */
        val TAG = "SyncDataService"
        /**
         * onHandleIntent compares the incoming action with this exact string, so both places must
         * keep the same value.
         */
        const val ACTION_DOWNLOAD_DATA = "com.uclgroupgh.onboarding20.service.action.SYNCDOWNLOADDATA"

        /**
         * JvmStatic makes this a real static method, so Java code can call it without going
         * through Companion.
         */
        @JvmStatic
        fun startActionDownloadData(context: Context) {
            val intent = Intent(context, SyncDataService::class.java).apply {
                action = ACTION_DOWNLOAD_DATA
            }
            // startService queues the intent. The service then handles it on its worker thread
            // through onHandleIntent.
            context.startService(intent)
        }
    }
}
