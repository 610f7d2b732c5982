/*
 * Downloads fresh data for the signed-in Firebase user and writes it into the local DBFlow
 * database. runSync refreshes the user's ID token, stores it and its creation time in preferences,
 * and builds an API service with it. It then sends four requests at once and stores the results in
 * a fixed order: client, category, brand, promo. A missing user, token or API client ends the sync
 * quietly, while any thrown error is logged and passed on to the caller. Category, brand, promo
 * image and promo target saves are queued as async transactions, but client, credit buyer and
 * promo rows are written directly.
 */
package com.torronix.mindricapp.service

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.Promo
import com.torronix.mindricapp.data.database.table.general.PromoImage
import com.torronix.mindricapp.data.database.table.general.PromoTarget
import com.torronix.mindricapp.data.database.table.mst.Brand
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.local.BrandsResponse
import com.torronix.mindricapp.data.local.CategoryResponse
import com.torronix.mindricapp.data.local.ClientSingleResponse
import com.torronix.mindricapp.data.local.PromoItem
import com.torronix.mindricapp.data.local.PromoResponse
import com.torronix.mindricapp.network.ApiClient
import com.torronix.mindricapp.network.ApiService
import com.torronix.mindricapp.utils.AndroidUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import java.util.Date
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import retrofit2.Response

object SyncRunner {
    /**
     * Must be called from a coroutine. All work runs on Dispatchers.IO so network calls and
     * blocking database writes stay off the caller's thread.
     */
    suspend fun runSync(context: Context) {
        withContext(Dispatchers.IO) {
            try {
                print("****sync started****")
                val mAuth = FirebaseAuth.getInstance()
                // return@withContext leaves only the withContext block, so runSync finishes
                // normally without syncing when nobody is signed in.
                val currentUser = mAuth.currentUser ?: return@withContext

                // Passing true forces Firebase to issue a fresh token instead of a cached one.
                // await suspends until the Task finishes and throws if it fails, which reaches the
                // catch below.
                val tokenResult = currentUser.getIdToken(true).await()
                val token = tokenResult.token ?: return@withContext

                // The token is saved before any request is made, so it is stored even if every
                // later request fails.
                AndroidUtils.savePreferenceData(
                    context,
                    "PREF_KEY_TOKEN",
                    token
                )
                // Date().time is milliseconds since the epoch, recording when this token was
                // obtained.
                AndroidUtils.savePreferenceData(
                    context,
                    "PREF_KEY_TOKEN_LAST_GEN_DATE",
                    Date().time
                )

                // If getClient returns null, the sync stops here with no requests sent, but the
                // token and its date are already saved.
                val apiService =
                    ApiClient.getClient(token = token)?.create(ApiService::class.java) ?: return@withContext
                // Defaults to 0 when no client id was ever stored. Because it is sent as a string,
                // an unset id requests client "0".
                val clientId = AndroidUtils.getPreferenceData(
                    context,
                    "PREF_KEY_CLIENT_ID",
                    0
                )

                // All four requests run in parallel; results are stored one after another
                coroutineScope {
                    // Each async starts its request immediately, and the awaits below only fix the
                    // order in which results are handled. If any request throws, coroutineScope
                    // cancels the others and the exception goes to the catch block.
                    val category: Deferred<Response<CategoryResponse>> = async { apiService.getCategoryList() }
                    val brand: Deferred<Response<BrandsResponse>> = async { apiService.getBrandList() }
                    val promo: Deferred<Response<PromoResponse>> = async { apiService.getPromo() }
                    val clientInfo: Deferred<Response<ClientSingleResponse>> = async { apiService.getClient(clientId.toString()) }

                    val clientResponse = clientInfo.await()
                    // The client is stored only when HTTP succeeded and the body's own code is
                    // 200. Any other outcome skips the client, and the remaining results are still
                    // processed.
                    if (clientResponse.isSuccessful) {
                        val clientBody = clientResponse.body()
                        if (clientBody != null && clientBody.code != null && clientBody.code == 200) {
                            val client = clientBody.dataOne
                            if (client != null) {
                                val database = FlowManager.getWritableDatabaseForTable(Client::class.java)
                                val clientAdapter = FlowManager.getModelAdapter(Client::class.java)
                                // DBFlow's save inserts the row, or updates it if one with the
                                // same key already exists.
                                clientAdapter.save(client, database)
                            }
                            // The credit buyer nested in the client is written to its own table,
                            // using its own writable database handle.
                            if (client != null && client.creditBuyer != null) {
                                val database = FlowManager.getWritableDatabaseForTable(CreditBuyer::class.java)
                                val creditBuyerAdapter = FlowManager.getModelAdapter(CreditBuyer::class.java)
                                creditBuyerAdapter.save(client.creditBuyer, database)
                            }

                        }
                    }

                    val categoryResponse = category.await()
                    if (categoryResponse.isSuccessful) {
                        // A null data list skips category storage. An empty list still builds and
                        // runs a transaction that saves nothing.
                        val categoryList: List<Category>? = categoryResponse.body()?.data
                        if (categoryList != null) {
                            // All categories in the list are saved one by one through the model
                            // adapter within a single database transaction.
                            val transaction = ProcessModelTransaction.Builder(
                                ProcessModelTransaction.ProcessModel<Category> { category, wrapper ->
                                    FlowManager.getModelAdapter(Category::class.java).save(category, wrapper)
                                }
                            ).addAll(categoryList).processListener(null).build()
                            val categorySaveTransaction = FlowManager.getDatabaseForTable(Category::class.java)
                                .beginTransactionAsync(transaction)
                                .success(null).error(null)
                            // execute() only queues the transaction, and no success or error
                            // callbacks are set. runSync therefore does not wait for it, and
                            // failures inside it never reach this catch block.
                            categorySaveTransaction.execute()
                        }
                    }

                    val brandResponse = brand.await()
                    if (brandResponse.isSuccessful) {
                        // Uses the same pattern as categories: a null list is skipped and every
                        // brand is saved in one queued transaction.
                        val brandList: List<Brand>? = brandResponse.body()?.data
                        if (brandList != null) {
                            val transactionBrandSave = ProcessModelTransaction.Builder(
                                ProcessModelTransaction.ProcessModel<Brand> { brand, wrapper ->
                                    FlowManager.getModelAdapter(Brand::class.java).save(brand, wrapper)
                                }
                            ).addAll(brandList).processListener(null).build()

                            val brandSaveTransaction = FlowManager.getDatabaseForTable(Brand::class.java)
                                .beginTransactionAsync(transactionBrandSave)
                                .success(null).error(null)
                            brandSaveTransaction.execute()
                        }
                    }

                    val promoResponse = promo.await()
                    // The promo body is skipped only when its code is exactly 400. For example, a
                    // code of 200 or null continues, and a null body passes this check but then
                    // yields no list.
                    if (promoResponse.isSuccessful && promoResponse.body()?.code != 400) {
                        val promoList: List<PromoItem>? = promoResponse.body()?.data
                        if (promoList != null && promoList.isNotEmpty()) {
                            // For each promo, its images and targets are queued in separate async
                            // transactions, while the Promo row itself is saved right away. The
                            // Promo row can therefore land before its images and targets.
                            for (item in promoList) {
                                if (item.promoImages != null) {
                                    // The images are copied into a mutable list before being
                                    // handed to the builder's addAll.
                                    val promoImages: MutableList<PromoImage> =
                                        item.promoImages.toMutableList()
                                    val transactionPromoImage = ProcessModelTransaction.Builder(
                                        ProcessModelTransaction.ProcessModel<PromoImage> { promoImage, wrapper ->
                                            FlowManager.getModelAdapter(PromoImage::class.java).save(
                                                promoImage, wrapper
                                            )
                                        }
                                    ).addAll(promoImages).processListener(null).build()
                                    val promoImageSaveTransaction =
                                        FlowManager.getDatabaseForTable(PromoImage::class.java)
                                            .beginTransactionAsync(transactionPromoImage)
                                            .success(null)
                                            .error(null)
                                    promoImageSaveTransaction.execute()
                                }

                                if (item.promoTargets != null) {
                                    // Targets follow the same queued-transaction pattern as the
                                    // images. A null list is skipped.
                                    val promoTarget: MutableList<PromoTarget> =
                                        item.promoTargets.toMutableList()
                                    val transactionPromoTarget = ProcessModelTransaction.Builder(
                                        ProcessModelTransaction.ProcessModel<PromoTarget> { promoTarget, wrapper ->
                                            FlowManager.getModelAdapter(PromoTarget::class.java).save(
                                                promoTarget, wrapper
                                            )
                                        }
                                    ).addAll(promoTarget).processListener(null).build()
                                    val promoTargetSaveTransaction =
                                        FlowManager.getDatabaseForTable(PromoTarget::class.java)
                                            .beginTransactionAsync(transactionPromoTarget)
                                            .success(null)
                                            .error(null)
                                    promoTargetSaveTransaction.execute()
                                }


                                // A new Promo row is built from the item's fields, and the
                                // server's id is kept in serverId.
                                val promoRow = Promo()
                                promoRow.name = item.name
                                promoRow.description = item.description
                                promoRow.serverId = item.id
                                promoRow.discountPercentage = item.discountPercentage
                                promoRow.createdDate = item.createdAt
                                // This write happens synchronously on the IO thread, unlike the
                                // queued image and target saves.
                                val database = FlowManager.getWritableDatabaseForTable(Promo::class.java)
                                val promoAdapter = FlowManager.getModelAdapter(Promo::class.java)
                                promoAdapter.save(promoRow, database)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // The error is logged with its message and stack trace, then rethrown so the
                // caller sees the failure. This also applies to coroutine cancellation.
                Log.e("SyncRunner", "Sync failed: ${e.message}", e)
                throw e
            }
        }
    }
}
