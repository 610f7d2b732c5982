/*
 * Loads one product from the API into LiveData, emits filtered review lists through a shared flow,
 * and adds a product to the local cart table or merges it into an existing row.
 * retrieveSingleProduct makes the network call on the IO dispatcher and posts the item only when
 * both the HTTP status and the body code succeed; every other outcome posts null. filterList emits
 * from viewModelScope. addProductToCart is a suspend function, so it must be called from a
 * coroutine. It works out the total and the discount, then saves a new Cart row or updates the
 * existing one through DBFlow.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.local.ReviewsItem
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.HomeUiState
import com.torronix.mindricapp.network.ApiService
import com.raizlabs.android.dbflow.config.FlowManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.torronix.mindricapp.utils.Constants

class ProductViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService
) : BaseViewModel<HomeUiState>() {

    /**
     * Null means the request failed or the body did not carry code 200.
     */
    private val _singleProduct = MutableLiveData<DataItem?>()
    val singleProduct: LiveData<DataItem?> get() = _singleProduct

    /**
     * Created with no replay, so anything emitted while no collector is active is lost.
     */
    private val _reviewListSharedFlow: MutableSharedFlow<List<ReviewsItem>?> = MutableSharedFlow()
    val reviewListSharedFlow: SharedFlow<List<ReviewsItem>?> = _reviewListSharedFlow.asSharedFlow()

    // Mode 0 emits the whole list, any other mode keeps only reviews with that rating
    fun filterList(reviewList: List<ReviewsItem>?, mode: Int) {
        viewModelScope.launch {
            if (mode != 0) {
                // Ratings are turned into Int before comparing, and a null rating counts as 0, so
                // it never matches a nonzero mode; a null list stays null.
                _reviewListSharedFlow.emit(reviewList?.filter { it.rating?.toInt() ?: 0 == mode }?.toMutableList())
            } else {
                _reviewListSharedFlow.emit(reviewList)
            }
        }
    }

    fun retrieveSingleProduct(productId: Int) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    // Stays null unless the response passes both checks below.
                    var torroNixResponse: DataItem? = null

                    withContext(Dispatchers.IO) {
                        val deferredResult = async {
                            apiService.getSingleProduct(productId.toString())
                        }

                        val response = deferredResult.await()

                        // Needs both HTTP success and an app-level code of 200; a failed response
                        // or any other code leaves the result null.
                        if (response.isSuccessful) {
                            val body = response.body()
                            body?.let {
                                if (it.code == 200) {
                                    torroNixResponse = it.singleProductItem
                                }
                            }
                        }
                    }

                    _singleProduct.postValue(torroNixResponse)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception during the request also clears the product, so observers see the
                // same null as for a failed response.
                _singleProduct.postValue(null)
            }
        }
    }

    /**
     * Returns true after saving or updating the row and false only for a NullPointerException;
     * other exceptions reach the caller.
     */
    suspend fun addProductToCart(product: DataItem, quantity: Int = 1) = withContext(Dispatchers.IO) {
        return@withContext try {
            // Wait one second before touching the cart
            delay(1000)

            // Logic to add product to cart
            val cart = repository.retrieveProductInCart(product.id!!)
            if (cart == null) {
                // Cart doesn't have product, add product
                val newProductCart = Cart()
                // Both fields take the current stock when the row is first created.
                newProductCart.limitedThreshold = product.getProductStock()
                newProductCart.productStock = product.getProductStock()
                newProductCart.productName = product.product_name

                if (product.images?.isNotEmpty() == true) {
                    val productImage = product.images[0]
                    // Only the first image is used, prefixed with the base URL.
                    newProductCart.productImage = "${Constants.BASE_URL}${productImage?.image}"
                }

                newProductCart.productCode = product.id
                newProductCart.productDescription = product.product_description
                newProductCart.price = product.priceForAllClients ?: 0.0
                newProductCart.creditBuyerPrice = product.priceForCreditBuyers ?: 0.0
                newProductCart.quantity = quantity
                // For example, a price of 50 and a quantity of 2 give a total of 100.
                newProductCart.total = newProductCart.price * (newProductCart.quantity  ?: 1)

                if (product.promos?.isNotEmpty() == true) {
                    var discountPercentage = 0.0
                    for (promo in product.promos) {
                        discountPercentage += promo?.discountPercentage ?: 0.0
                    }

                    // Promo percentages are summed and capped, so promos of 30 and 80 give 100,
                    // not 110, and the final price never goes below zero.
                    if (discountPercentage >= 100.0) {
                        discountPercentage = 100.0
                    }

                    newProductCart.discountPercentage = discountPercentage
                } else {
                    newProductCart.discountPercentage = 0.0
                }

                // With a total of 100 and a 25 percent discount, discountValue is 25 and
                // finalPrice is 75.
                newProductCart.discountValue = newProductCart.discountPercentage?.div(100)?.times(newProductCart.total ?: 0.0)
                newProductCart.finalPrice = newProductCart.total?.minus(newProductCart.discountValue ?: 0.0)

                val database =
                    FlowManager.getWritableDatabaseForTable(Cart::class.java)
                FlowManager.getModelAdapter(Cart::class.java).save(newProductCart, database)
            } else {
                // Product already in cart, add quantity and update price
                cart.isOverThreshold = product.getProductStock() < (cart.quantity ?: 0) + quantity
                // Prices are refreshed from the current product, so the existing row picks up any
                // price change.
                cart.price = product.priceForAllClients ?: 0.0
                cart.creditBuyerPrice = product.priceForCreditBuyers ?: 0.0
                // A null stored quantity stays null, and the total below then uses 1.
                cart.quantity = cart.quantity?.plus(quantity)
                cart.total = cart.price * (cart.quantity ?: 1)

                if (product.promos?.isNotEmpty() == true) {
                    var discountPercentage = 0.0
                    for (promo in product.promos) {
                        discountPercentage += promo?.discountPercentage ?: 0.0
                    }

                    if (discountPercentage >= 100.0) {
                        discountPercentage = 100.0
                    }

                    cart.discountPercentage = discountPercentage
                } else {
                    cart.discountPercentage = 0.0
                }

                // The discount is recomputed from the current promos, so expired promos drop it
                // back to 0.
                cart.discountValue = cart.discountPercentage?.div(100)?.times(cart.total ?: 0.0)
                cart.finalPrice = cart.total?.minus(cart.discountValue ?: 0.0)

                val database =
                    FlowManager.getWritableDatabaseForTable(Cart::class.java)
                // Updates the existing row rather than inserting a new one, which keeps one cart
                // row per product.
                FlowManager.getModelAdapter(Cart::class.java).update(cart, database)
            }

            true // Return true if the operation was successful
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false // Return false if a required value was null
        }
    }
}
