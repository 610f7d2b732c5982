/*
 * Loads product search results from the API, keeps a locally stored cart with promo discounts, and
 * saves product requests, exposing each outcome through LiveData. One path posts a plain list to
 * productList. Another wraps a flow in loading, success or error resources for productAltList,
 * which postProduct can also set directly. addProductToCart is a suspend call that returns true or
 * false to its caller. saveProductRequest reports the repository's result through
 * productRequestSaved.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.ProductRequest
import com.torronix.mindricapp.data.enums.ProductSearchFilter
import com.torronix.mindricapp.data.enums.ProductSearchMode
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.local.ProductPojoResponse
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.Resource
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreViewModel @Inject constructor(
    val apiService: ApiService,
    val dataManager: DataManager,
    val repository: TorroNixRepository
) : BaseViewModel<UiState>() {
    /**
     * Holds the latest search page; failed, non-200 or empty responses post an empty list here.
     */
    private val _productList = MutableLiveData<List<DataItem>>()
    val productList: LiveData<List<DataItem>> = _productList

    /**
     * Carries a loading state, then either a success resource with the isLoadMore flag or an error
     * resource.
     */
    private val _productAltList = MutableLiveData<Resource<ProductPojoResponse>>()
    val productAltList: LiveData<Resource<ProductPojoResponse>> = _productAltList

    private val _productRequestSaved = MutableLiveData<Boolean>()
    val productRequestSaved: LiveData<Boolean> = _productRequestSaved

    /**
     * Always sends a search-mode request with an empty filter and id 0, so callers only choose the
     * paging and the search text.
     */
    fun retrieveProductList(pageNumber: Int, pageLimit: Int, searchParam: String) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    var message = ""
                    var remoteList: List<DataItem> = ArrayList()

                    withContext(Dispatchers.IO) {
                        val hashMap = HashMap<String, Any>()
                        hashMap["page"] = pageNumber
                        hashMap["limit"] = pageLimit
                        hashMap["search_param"] = searchParam
                        hashMap["mode"] = ProductSearchMode.SEARCH.type
                        hashMap["filter"] = ProductSearchFilter.EMPTY.type
                        hashMap["id"] = 0

                        val resultDeferred = async { apiService.getProductListByMode(hashMap) }
                        val response = resultDeferred.await()

                        if (response.isSuccessful) {
                            val productData = response.body()
                            if (productData != null) {
                                // A body whose code is not 200 leaves remoteList as the empty
                                // default.
                                if (productData.code == 200) {
                                    if (!productData.data.isNullOrEmpty()) remoteList = productData.data
                                } else {
                                    message = "Couldn't retrieve records"
                                }
                            } else {
                                message = "Couldn't retrieve records"
                            }
                        }
                    }

                    // Runs only after the IO block returns, so observers get exactly one value per
                    // call that does not throw.
                    _productList.postValue(remoteList)
                }

            } catch (e: Exception) {
                // A thrown exception, such as a network failure, is only printed, and productList
                // keeps its previous value.
                e.printStackTrace()
            }
        }

    }

    /**
     * Posts loading before the request starts, so observers see that state until the result or the
     * error arrives.
     */
    fun retrieveProducts(hashMap: HashMap<String, Any>, isLoadMore: Boolean) {
        viewModelScope.launch {
            _productAltList.postValue(Resource.loading(null))
            retrieveProductList(hashMap, isLoadMore).catch { e ->
                _productAltList.postValue(Resource.error(e.toString(), null))
            }.collect {
                // Each success waits 500 ms after it arrives before it is posted.
                delay(500)
                _productAltList.postValue(it)
            }
        }
    }

    /**
     * Emits a single success resource that wraps the raw response without checking it. Exceptions
     * from the call reach the catch in retrieveProducts, and flowOn keeps the request on the IO
     * dispatcher.
     */
    private suspend fun retrieveProductList(
        hashMap: HashMap<String, Any>, isLoadMore: Boolean
    ) = flow {
        val response =
            apiService.getProductListByModeFlow(hashMap)
        emit(Resource.success(response, isLoadMore))
    }.flowOn(Dispatchers.IO)


    /**
     * Replaces productAltList's value with a resource supplied by the caller.
     */
    fun postProduct(success: Resource<ProductPojoResponse>) {
        _productAltList.postValue(success)
    }


    /**
     * Pauses for one second on IO, then updates the cart row for product.id or inserts a new one.
     * Returns true on success and false only on a NullPointerException, such as a null product.id.
     * Any other exception reaches the caller.
     */
    suspend fun addProductToCart(product: DataItem, quantity: Int = 1) = withContext(Dispatchers.IO) {
            try {
                delay(1_000)
                val prod = repository.retrieveProductInCart(product.id!!)
                if (prod != null) {
                    // The stock check uses the cart quantity after this add. The price fields
                    // are refreshed from the current product on every add.
                    prod.isOverThreshold = product.getProductStock() < (prod.quantity ?: 0) + quantity
                    prod.price = product.priceForAllClients ?: 0.0
                    prod.creditBuyerPrice = product.priceForCreditBuyers ?: 0.0
                    // A null stored quantity stays null; the total then multiplies the price by 1.
                    prod.quantity = prod.quantity?.plus(quantity)
                    prod.total = (prod.price ?: 0.0) * (prod.quantity ?: 1)

                    // Sums the percentages of all promos, counting null entries as 0, and caps the
                    // result at 100. For example, promos of 30 and 80 give 110, which becomes 100.
                    prod.discountPercentage = if (!product.promos.isNullOrEmpty()) {
                        var discountVal = 0.toDouble()
                        product.promos.forEach {
                            discountVal += (it?.discountPercentage ?: 0.toDouble())
                        }
                        if (discountVal >= 100) 100.toDouble() else discountVal
                    } else {
                        0.toDouble()
                    }

                    // The discount is percentage / 100 × total. For example, a total of 200 at 25%
                    // gives 50, and finalPrice becomes 150.
                    prod.discountValue = (prod.discountPercentage?.let { it / 100 }
                        ?.times(prod.total ?: 0.toDouble()))

                    prod.finalPrice =
                        prod.total?.minus(prod.discountValue ?: 0.toDouble())

                    // The update goes straight through DBFlow's model adapter, while inserts go
                    // through the repository.
                    val writableDatabase: DatabaseWrapper = FlowManager.getWritableDatabaseForTable(Cart::class.java)
                    FlowManager.getModelAdapter(Cart::class.java).update(prod, writableDatabase)

                } else {
                    // Threshold and stock both take the product's current stock. isOverThreshold
                    // is not set here.
                    val prod = Cart()
                    prod.limitedThreshold = product.getProductStock()
                    prod.productStock = product.getProductStock()

                    prod.productName = product.product_name
                    // The image URL is BASE_URL joined with the first image's path; without images
                    // the field is left unset.
                    if (!product.images.isNullOrEmpty()) prod.productImage =
                        "${Constants.BASE_URL}${product.images[0]?.image}"
                    prod.productCode = product.id
                    prod.productDescription = product.product_description
                    prod.price = product.priceForAllClients ?: 0.0
                    prod.creditBuyerPrice = product.priceForCreditBuyers ?: 0.0
                    prod.quantity = quantity
                    // For example, a price of 20 and a quantity of 3 give a total of 60.0.
                    prod.total = (prod.price ?: 0.0) * (prod.quantity ?: 1).toDouble()

                    prod.discountPercentage = if (!product.promos.isNullOrEmpty()) {
                        var discountVal = 0.toDouble()
                        product.promos.forEach {
                            discountVal += (it?.discountPercentage ?: 0.toDouble())
                        }
                        if (discountVal >= 100) 100.toDouble() else discountVal
                    } else {
                        0.toDouble()
                    }
                    prod.discountValue = (prod.discountPercentage?.let { it / 100 }
                        ?.times(prod.total ?: 0.toDouble()))
                    prod.finalPrice =
                        prod.total?.minus(prod.discountValue ?: 0.toDouble())

                    repository.saveProductToCart(prod)
                }
                return@withContext true
            } catch (e: NullPointerException) {
                e.printStackTrace()
                return@withContext false
            }
        }

    /**
     * Fills in the image path (an empty string when null), a fixed status and a creation timestamp
     * on IO, then saves the request. The repository's result is posted to productRequestSaved.
     */
    fun saveProductRequest(filePath: String?, productRequest: ProductRequest) {
        viewModelScope.launch {

            val success = withContext(Dispatchers.IO) {
                productRequest.productImage = filePath ?: ""
                productRequest.status = "pending upload"
                productRequest.createdDate =
                    AndroidUtils.dateToFormattedString(Date(), Constants.DATE_PATTERNS[17])
                return@withContext repository.saveProductRequest(productRequest)
            }

            _productRequestSaved.postValue(success)
        }
    }
}
