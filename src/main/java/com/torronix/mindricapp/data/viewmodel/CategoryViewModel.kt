/*
 * Loads the top category list, a page of products for one category, and writes products into the
 * cart with totals and promo discounts. Category loading reads the repository first and calls the
 * server only when forced or when nothing is stored; successful server data is saved and then
 * posted. Product pages come only from the server and are posted to their own LiveData. Failures
 * become a UiState.Error on uiState. addProductToCart suspends, so the caller provides the
 * coroutine and receives a Boolean result.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.enums.ProductSearchFilter
import com.torronix.mindricapp.data.enums.ProductSearchMode
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.torronix.mindricapp.utils.Constants

class CategoryViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService
) : BaseViewModel<UiState>() {
    /**
     * The mutable holder stays private and callers observe only the read-only LiveData; list
     * elements may be null.
     */
    private val _topCategoryList = MutableLiveData<List<Category?>>()
    val topCategoryList: LiveData<List<Category?>>
        get() = _topCategoryList

    private val _categoryProductList = MutableLiveData<List<DataItem?>?>()
    val categoryProductList: LiveData<List<DataItem?>?>
        get() = _categoryProductList

    /**
     * The stored list is read first, so with fromServer false and five stored rows no network call
     * is made and those five are posted. A failed or non-200 response still posts the stored list,
     * which may be empty, and also sets an error.
     */
    fun retrieveTopCategoryList(fromServer: Boolean) {
        viewModelScope.launch {
            try {
                var message = ""
                // This is a var because a successful server response replaces it.
                var topCategories = withContext(Dispatchers.IO) { repository.retrieveTopCategoryList() }
                coroutineScope {
                    withContext(Dispatchers.IO) {
                        // Fetch from the server when forced or when nothing is stored locally
                        if (fromServer || topCategories.isNullOrEmpty()) {
                            // The deferred is awaited at once, so the request runs in sequence
                            // rather than in parallel.
                            val deferredResult = async {
                                apiService.getCategoryList()
                            }
                            val result = deferredResult.await()
                            if (result.isSuccessful) {
                                val categories = result.body()
                                if (categories?.code == 200) {
                                    // A 200 response with empty data saves nothing, keeps the
                                    // stored list and sets no message.
                                    if (!result.body()?.data.isNullOrEmpty()) {
                                        repository.saveCategoryList(result.body()?.data)
                                        topCategories = result.body()?.data ?: topCategories
                                    }
                                } else {
                                    message = "Couldn't retrieve records"
                                }
                            } else {
                                message = "Network Request failed!"
                            }
                        }
                    }
                    // postValue is used because it is safe from any thread. uiState.value runs
                    // after withContext returns to viewModelScope's main dispatcher.
                    _topCategoryList.postValue(topCategories)
                    if (message.isNotEmpty()) {
                        uiState.value = UiState.Error(message)
                    }
                }
            } catch (e: Exception) {
                // When an exception occurs the list is not posted and only the error state
                // changes.
                e.printStackTrace()
                uiState.value = UiState.Error("Network Request failed!")
            }
        }
    }

    fun findCategoryByServerID(server: Int): Category? {
        return repository.findCategoryByServerID(server)
    }

    /**
     * Builds the query map, requests one page and always posts a list. That list is empty when the
     * response fails, has empty data or throws.
     */
    fun retrieveCategoryProductList(pageNumber: Int, pageLimit: Int, categoryID: Int) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    var message: String = ""
                    val params = HashMap<String, Any>()
                    val products = mutableListOf<DataItem?>()
                    withContext(Dispatchers.IO) {
                        params["page"] = pageNumber
                        params["limit"] = pageLimit
                        // The search text is sent empty, so results are narrowed only by the
                        // category filter and id.
                        params["search_param"] = ""
                        params["mode"] = ProductSearchMode.LIST.type
                        params["filter"] = ProductSearchFilter.CATEGORY.type
                        params["id"] = categoryID
                    }
                    val deferredResult = async {
                        apiService.getProductListByMode(params)
                    }
                    val result = deferredResult.await()
                    withContext(Dispatchers.IO) {
                        // A non-successful HTTP response leaves message empty, so no error state
                        // is shown and only the empty list is posted.
                        if (result.isSuccessful) {
                            if (result.body()?.code == 200) {
                                if (!result.body()?.data.isNullOrEmpty()) {
                                    products.addAll(result.body()?.data?: mutableListOf())
                                }
                            } else {
                                message = "Couldn't retrieve records"
                            }
                        }
                    }
                    _categoryProductList.postValue(products)
                    if (message.isNotEmpty()) {
                        uiState.value = UiState.Error(message)
                    }
                }
            } catch (e: Exception) {
                // The exception path posts an empty list but sets no error state.
                _categoryProductList.postValue(mutableListOf())
                e.printStackTrace()
            }
        }

    }

    /**
     * Runs on the IO dispatcher and returns true once the row is saved or updated. It returns
     * false only for a NullPointerException; any other exception reaches the caller.
     */
    suspend fun addProductToCart(product: DataItem, quantity: Int = 1): Boolean = withContext(Dispatchers.IO){
        return@withContext try {
            // Each call waits one second before reading the repository.
            delay(1000)
            // A null id throws NullPointerException here, which the catch turns into false.
            var cart = repository.retrieveProductInCart(product.id!!)
            // An absent row gets a new Cart built from the product. An existing row keeps its
            // fields and only has its price, quantity and discounts recomputed.
            if (cart == null) {
                cart = Cart()
                // The threshold and stock both start from the product's current stock.
                cart.limitedThreshold = product.getProductStock()
                cart.productStock = product.getProductStock()
                cart.productName = product.product_name
                // The image is set only when images exist, using the first image path appended to
                // BASE_URL; otherwise it stays at its default.
                if (!product.images.isNullOrEmpty()) cart.productImage =
                    Constants.BASE_URL + product.images?.get(0)?.image
                cart.productCode = product.id
                cart.productDescription = product.product_description
                cart.price = product.priceForAllClients ?: 0.0
                cart.creditBuyerPrice = product.priceForCreditBuyers ?: 0.0
                cart.quantity = quantity
                // For example, a price of 50.0 and a quantity of 2 gives a total of 100.0; a null
                // quantity counts as 1.
                cart.total =  cart.price * (cart.quantity ?: 1)
                // Promo percentages add together and are capped at 100, so promos of 10 and 15
                // give 25.
                if (product.promos?.isNullOrEmpty() == false) {
                    var discountPercentage = 0.0
                    for (promo in product.promos ?: mutableListOf()) {
                        discountPercentage += (promo?.discountPercentage ?: 0.0)
                    }
                    if (discountPercentage >= 100.0) discountPercentage = 100.0
                    cart.discountPercentage = discountPercentage
                }else {
                    cart.discountPercentage = 0.0
                }
                // With a 25 percent discount on 100.0, discountValue is 25.0 and finalPrice is
                // 75.0.
                cart.discountValue = cart.discountPercentage?.div(100)?.times(cart.total ?: 0.0)
                cart.finalPrice = cart.total?.minus(cart.discountValue ?: 0.0)
                repository.saveNewItemToCart(cart)
            } else {
                // This is computed against the old quantity plus the added amount, before quantity
                // changes. With stock 5, 4 in the cart and 2 added, 6 exceeds 5 and the flag
                // becomes true.
                cart.isOverThreshold = product.getProductStock() < (cart.quantity ?: 0) + quantity
                // Prices are refreshed from the product, so a price change since the row was saved
                // is applied to the whole quantity.
                cart.price = product.priceForAllClients ?: 0.0
                cart.creditBuyerPrice = product.priceForCreditBuyers ?: 0.0
                // If the stored quantity is null it stays null, and the total below then uses 1.
                cart.quantity = cart.quantity?.plus(quantity)
                cart.total =  cart.price * (cart.quantity ?: 1)
                if (product.promos?.isNullOrEmpty() == false) {
                    var discountPercentage = 0.0
                    for (promo in product.promos ?: mutableListOf()) {
                        discountPercentage += (promo?.discountPercentage ?: 0.0)
                    }
                    if (discountPercentage >= 100.0) discountPercentage = 100.0
                    cart.discountPercentage = discountPercentage
                }else {
                    cart.discountPercentage = 0.0
                }
                cart.discountValue = cart.discountPercentage?.div(100)?.times(cart.total ?: 0.0)
                cart.finalPrice = cart.total?.minus(cart.discountValue ?: 0.0)
                repository.updateItemInCart(cart)
            }
            true
        }catch (err: NullPointerException){
            err.printStackTrace()
            false
        }
    }
}
