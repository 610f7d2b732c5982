/*
 * Loads product requests from the server and from the local DBFlow table, exposes them through
 * LiveData, and uploads the locally stored rows. The server list goes to requestedProductsList,
 * with failures reported through uiState. Local rows go to pendingProductRequestList, or are
 * counted by retrievePendingRequestCount. uploadProductsWithoutFiles posts every local row at once
 * and deletes each row the server accepts through deleteProductRequest. It then publishes the
 * number of rows still stored, or -1 if the upload failed.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.ProductRequest
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class ProductRequestsViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService,
): BaseViewModel<UiState>() {

    private val _productRequestList = MutableLiveData<List<ProductRequest>>()
    val requestedProductsList: LiveData<List<ProductRequest>>
        get() = _productRequestList

    private val _pendingProductRequestList = MutableLiveData<List<ProductRequest>>()
    val pendingProductRequestList: LiveData<List<ProductRequest>>
        get() = _pendingProductRequestList

    /**
     * Holds the number of local rows left after an upload, or -1 when the upload timed out or
     * threw; a real count is never negative, so -1 cannot be mistaken for one.
     */
    private val _productRequestPosted = MutableLiveData<Int>()
    val productRequestPosted: LiveData<Int>
        get() = _productRequestPosted

    fun retrieveRequestedProductList() {
        viewModelScope.launch {
            try {
                coroutineScope {
                    // Set only when the HTTP call succeeds but the body is null or its code is not
                    // 200. A non-successful HTTP status leaves it empty, so an empty list is
                    // posted and no error is shown.
                    var message = ""
                    val productRequestList = withContext(Dispatchers.IO) {
                        val productRequestList = ArrayList<ProductRequest>()
                        val response = async {
                            apiService.getProductRequestList(dataManager.clientId.toString())
                        }
                        val apiResponse = response.await()
                        if (apiResponse.isSuccessful) {
                            val responseBody = apiResponse.body()
                            responseBody?.let {
                                if (it.code == 200) {
                                    if (!it.data.isNullOrEmpty()) {
                                        // Null entries are dropped; a null or empty data field
                                        // falls through to the empty list below.
                                        return@withContext it.data.filterNotNull()
                                    }
                                    return@withContext productRequestList
                                }
                            }
                            // Reached only when the body is null or its code is not 200.
                            message = "Couldn't retrieve records"
                        }
                        productRequestList
                    }
                    // The list is posted before any error, so observers receive an empty list even
                    // when the call fails.
                    _productRequestList.postValue(productRequestList)

                    if (message.isNotEmpty()) {
                        // Set directly rather than posted, since this code runs on
                        // viewModelScope's main dispatcher after withContext returns.
                        uiState.value = (UiState.Error(message))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                uiState.value = (UiState.Error("Couldn't retrieve records"))
            }
        }
    }

    fun retrievePendingRequestedProductList() {
        viewModelScope.launch {
            val productRequestList = withContext(Dispatchers.IO) {
                // Returns every row of the local table, which holds only requests not yet accepted
                // by the server.
                SQLite.select().from(ProductRequest::class.java).queryList()
            }
            _pendingProductRequestList.postValue(productRequestList)
        }
    }

    /**
     * Counts the same rows that retrievePendingRequestedProductList loads, on the IO dispatcher.
     */
    suspend fun retrievePendingRequestCount(): Long {
        return withContext(Dispatchers.IO) {
            SQLite.selectCountOf().from(ProductRequest::class.java).count()
        }
    }

    fun uploadProductsWithoutFiles(productRequestList: List<ProductRequest>) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    withContext(Dispatchers.IO) {
                        if (productRequestList.isNotEmpty()) {
                            // Each field map is built before its async starts, so a missing
                            // required field throws here and the whole upload ends with -1.
                            val productRequestAsyncTasks = productRequestList.map { productRequest ->
                                val hashMap = productRequest.createCreateProductRequestObject()
                                async {
                                    val apiResponse = apiService.addProductRequest(hashMap)
                                    productRequest to apiResponse
                                }
                            }
                            // The 120-second limit covers all calls together. On timeout the calls
                            // still running are cancelled and the loop below never runs, so no row
                            // is deleted.
                            val apiResponses = withTimeout(120000L) {
                                productRequestAsyncTasks.awaitAll()
                            }

                            // Requests accepted by the server are removed from the local table
                            for ((productRequest, response) in apiResponses) {
                                // Rows with an HTTP failure or a code other than 200 stay in the
                                // table for a later upload.
                                if (response.isSuccessful) {
                                    response.body()?.let { apiResponse ->
                                        if (apiResponse.code == 200) {
                                            deleteProductRequest(productRequest)
                                        }
                                    }
                                }
                            }
                        }
                        // Counted after the deletions: for example, 5 rows with 3 accepted gives
                        // 2, and 0 means every row was uploaded.
                        val pendingCount = SQLite.selectCountOf().from(ProductRequest::class.java).count()
                        withContext(Dispatchers.Main) {
                            _productRequestPosted.postValue(pendingCount.toInt())
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
                _productRequestPosted.postValue(-1)
            } catch (e: java.lang.Exception) {
                _productRequestPosted.postValue(-1)
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the form fields for addProductRequest. A null description is sent as an empty string,
     * and document is always empty because this path sends no file.
     */
    private fun ProductRequest.createCreateProductRequestObject(): HashMap<String, Any> {
        val request = HashMap<String, Any>()
        // @FieldMap takes no null value; the request sheet sets these fields on every row.
        request["client_id"] = clientId!!
        request["medicine_name"] = medicineName!!
        request["description"] = description ?: ""
        request["strength"] = strength!!
        request["quantity"] = quantity!!
        request["document"] = ""
        return request
    }

    /**
     * Deletes the row synchronously on the calling thread; the upload calls it from the IO
     * dispatcher.
     */
    fun deleteProductRequest(productRequest: ProductRequest) {
        val wrapper = FlowManager.getWritableDatabaseForTable(ProductRequest::class.java)
        FlowManager.getModelAdapter(ProductRequest::class.java).delete(productRequest, wrapper)
    }
}
