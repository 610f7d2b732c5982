/*
 * Loads the products and images of one promo and adds products to the local Cart table. The two
 * retrieve methods do their work on Dispatchers.IO inside viewModelScope and publish results
 * through private MutableLiveData fields exposed as read-only LiveData; failures are reported by
 * setting uiState to UiState.Error. Callers observe promoProductList and promoImageList after
 * calling the matching retrieve method. addProductToCart is a suspend function that creates or
 * updates the Cart row for a product id and recomputes its total, discount and final price on each
 * call.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.PromoImage
import com.torronix.mindricapp.data.enums.ProductSearchFilter
import com.torronix.mindricapp.data.enums.ProductSearchMode
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import com.raizlabs.android.dbflow.config.FlowManager

import javax.inject.Inject


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.torronix.mindricapp.utils.Constants

class PromoViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService
) : BaseViewModel<UiState>() {

    private val _promoImageList = MutableLiveData<List<PromoImage>>()
    val promoImageList : LiveData<List<PromoImage>>  get() = _promoImageList

    private val _promoProductList = MutableLiveData<List<DataItem>>()
    val promoProductList : LiveData<List<DataItem>>  get() = _promoProductList

    /**
     * Requests one page of the promo's products in LIST mode with the PROMO filter and an empty
     * search_param, so results depend only on promoID, pageNumber and pageLimit.
     */
    fun retrievePromoProductList(pageNumber: Int,pageLimit:Int,promoID:Int) {

        viewModelScope.launch {
            try{
                coroutineScope {
                    var message = ""
                    // Starts as an empty list, so an unsuccessful HTTP response, a non-200 code, a
                    // null body or empty data all post an empty list.
                    var productListByModeResponseObj: List<DataItem> = ArrayList()
                    withContext(Dispatchers.IO) {

                        val payload = HashMap<String, Any>()
                        payload["page"] = pageNumber
                        payload["limit"] = pageLimit
                        payload["search_param"] = ""
                        payload["mode"] = ProductSearchMode.LIST.type
                        payload["filter"] = ProductSearchFilter.PROMO.type
                        payload["id"] = promoID

                        // The async block is awaited at once, so the request runs in sequence like
                        // a plain call.
                        val productListByModeAsyncTask = async {
                            apiService.getProductListByMode(payload)
                        }
                        val productListByModeResponse = productListByModeAsyncTask.await()

                        // When the HTTP response is unsuccessful, message stays empty, so an empty
                        // list is posted and no error state is set.
                        if(productListByModeResponse.isSuccessful) {
                            val responseObj = productListByModeResponse.body()
                            responseObj?.let {
                                if(it.code == 200) {
                                    if(!it.data.isNullOrEmpty()){
                                        productListByModeResponseObj = it.data
                                    }
                                } else {
                                    message = "Couldn't retrieve records"
                                }
                            }?: kotlin.run {
                                message = "Couldn't retrieve records"
                            }
                        }
                    }
                    // postValue is used because the list is filled inside withContext; this line
                    // runs after that block returns.
                    _promoProductList.postValue(productListByModeResponseObj)
                    // viewModelScope runs on the main dispatcher, so uiState can be assigned
                    // directly here.
                    if (message.isNotEmpty()) uiState.value = UiState.Error(message)
                }
            } catch (e:Exception) {
                e.printStackTrace()
                // Any exception from the request, such as a network failure, clears the list and
                // sets a generic error.
                _promoProductList.postValue(ArrayList())
                uiState.value = UiState.Error("Network Request failed!")
            }
        }
    }


    fun retrievePromoImageList(promoID:Int) {
        viewModelScope.launch {
            try {
                val promoImageData: List<PromoImage> = withContext(Dispatchers.IO) {
                    repository.getPromoImages(promoID)
                }

                // On failure nothing is posted, so observers keep the previous image list.
                _promoImageList.postValue(promoImageData)
            } catch (e: Exception) {
                e.printStackTrace()
                uiState.value = UiState.Error("Network Request failed!")
            }
        }
    }


    /**
     * Returns true once the cart row is written and false on a NullPointerException. It must
     * be called from a coroutine.
     */
    suspend fun addProductToCart(product: DataItem, quantity : Int = 1): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val pd = product
                // Each add waits one second on the IO dispatcher before reading the cart.
                delay(1000L)

                // A null product id throws NullPointerException here, which the catch turns into a
                // false result.
                var cartItem : Cart? = repository.retrieveProductInCart(pd.id!!)
                var totalValue: Double? = null

                if(cartItem == null) {
                    cartItem = Cart()
                    // Flags a new row when stock is below the requested amount, for example stock
                    // 2 and quantity 3 gives true.
                    cartItem.isOverThreshold = product.getProductStock() < quantity
                    cartItem.productStock = pd.getProductStock()
                    cartItem.productName = pd.product_name
                    if(!pd.images.isNullOrEmpty()){
                        val productImage = pd.images[0]
                        // Only the first image is stored, as a path appended to
                        // Constants.BASE_URL.
                        cartItem.productImage = "${Constants.BASE_URL}${productImage?.image}"
                    }

                    cartItem.productCode = pd.id
                    cartItem.productDescription = pd.product_description
                    cartItem.price = pd.priceForAllClients ?: 0.0
                    cartItem.creditBuyerPrice = pd.priceForCreditBuyers ?: 0.0
                    cartItem.quantity = quantity
                    // total is the undiscounted price times quantity, for example 50.0 times 2
                    // gives 100.0.
                    cartItem.total = cartItem.price * (cartItem.quantity ?: 1)

                    if (!pd.promos.isNullOrEmpty()) {
                        var percentage = 0.0

                        // Discounts from all promos are summed and then capped at 100, so 30 and
                        // 80 give 100.0.
                        for (promoObj in pd.promos) {
                            percentage += (promoObj?.discountPercentage ?: 0.0)
                        }

                        cartItem.discountPercentage = if (percentage >= 100) 100.0 else percentage
                    } else {
                        cartItem.discountPercentage = 0.0
                    }

                    // discountValue is the percentage of total, and finalPrice subtracts it; with
                    // total 100.0 and 25 percent, discountValue is 25.0 and finalPrice is 75.0.
                    cartItem.discountValue = cartItem.discountPercentage?.div(100)?.times(cartItem.total ?: 0.0)
                    totalValue = cartItem.total?.minus(cartItem.discountValue ?: 0.0)
                    cartItem.finalPrice = totalValue

                    // A new product is written with save, while an existing row goes through
                    // update below.
                    FlowManager.getModelAdapter(Cart::class.java).save(cartItem, FlowManager.getWritableDatabaseForTable(Cart::class.java))
                } else {
                    // This compares stock with the cart quantity after this add.
                    cartItem.isOverThreshold = product.getProductStock() < (cartItem.quantity ?: 0) + quantity
                    // Prices are refreshed from the current product, so an existing row takes the
                    // latest price before its total is recomputed.
                    cartItem.price = pd.priceForAllClients ?: 0.0
                    cartItem.creditBuyerPrice = pd.priceForCreditBuyers ?: 0.0
                    // Quantity accumulates, for example 2 in the cart plus 1 gives 3, and the
                    // total, discount and final price are then recomputed from that sum.
                    cartItem.quantity = cartItem.quantity?.plus(quantity)
                    cartItem.total = cartItem.price * (cartItem.quantity ?: 1)

                    if (!pd.promos.isNullOrEmpty()) {
                        var percentage = 0.0

                        for (promoObj in pd.promos) {
                            percentage += (promoObj?.discountPercentage ?: 0.0)
                        }

                        cartItem.discountPercentage = if (percentage >= 100) 100.0 else percentage
                    } else {
                        cartItem.discountPercentage = 0.0
                    }

                    cartItem.discountValue = cartItem.discountPercentage?.div(100)?.times(cartItem.total ?: 0.0)
                    totalValue = cartItem.total?.minus(cartItem.discountValue ?: 0.0)
                    cartItem.finalPrice = totalValue

                    FlowManager.getModelAdapter(Cart::class.java).update(cartItem, FlowManager.getWritableDatabaseForTable(Cart::class.java))
                }

                return@withContext true

            } catch (e: NullPointerException) {
                e.printStackTrace()
                return@withContext false
            }
        }
    }
}
