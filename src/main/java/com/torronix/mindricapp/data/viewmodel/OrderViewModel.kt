/*
 * A view model for a list of orders and a single order. It reads orders, order lines, payments and
 * ratings from the repository on the IO dispatcher, and it starts the server-side actions (sync,
 * client summary, single order, reorder, rating, cancellation) inside viewModelScope. Results
 * reach the screen through the LiveData pairs and through uiState. Most server flows start by
 * reading the one stored Client row from getClient, and they do nothing when that table is empty.
 * processAndSaveOrder writes a fetched order's child rows to DBFlow before the order row itself.
 */
package com.torronix.mindricapp.data.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.general.Product
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.database.table.mst.Payment
import com.torronix.mindricapp.data.database.table.mst.ProductImage
import com.torronix.mindricapp.data.database.table.mst.ProductRating
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.OrderUiState
import com.torronix.mindricapp.network.ApiService
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Injected with the repository, the data manager, the API service and the application. The helper
 * functions called below receive this instance and its fields.
 */
class OrderViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService,
    val application: Application
) : BaseViewModel<OrderUiState>() {
    /**
     * Each internal mutable holder (the helper files set them too) is exposed read-only through
     * the public property that follows it.
     */
    private val _orderList = MutableLiveData<List<Order>>()
    /**
     * _orderList is private, so only this class can set it, and only retrieveOrderList does.
     */
    val orderList: LiveData<List<Order>> get() = _orderList

    internal val _singleOrder = MutableLiveData<Order>()
    val singleOrder: LiveData<Order> get() = _singleOrder

    internal val _ratingSubmitted = MutableLiveData<Boolean>()
    val ratingSubmitted: LiveData<Boolean> get() = _ratingSubmitted

    internal val _reorder = MutableLiveData<Boolean>()
    val reorder: LiveData<Boolean> get() = _reorder

    internal val _orderCancelled = MutableLiveData<Boolean>()
    val orderCancelled: LiveData<Boolean> get() = _orderCancelled

    internal val _client = MutableLiveData<Client>()
    val client: LiveData<Client> get() = _client


    /**
     * Switches to IO for the repository read and suspends until it ends. Any exception goes to the
     * caller, because nothing here catches it.
     */
    suspend fun retrieveOrderDetailsList(orderId: Int): List<OrderDetails> {
        return withContext(Dispatchers.IO) {
            repository.getOrderDetails(orderId)
        }
    }

    /**
     * Same pattern as retrieveOrderDetailsList, for the payments of one order.
     */
    suspend fun retrievePaymentHistoryList(orderId: Int): List<Payment> {
        return withContext(Dispatchers.IO) {
            repository.getOrderPaymentHistory(orderId)
        }
    }

    /**
     * Same pattern, for the product ratings of one order.
     */
    suspend fun retrieveProductRatingList(orderId: Int): List<ProductRating> {
        return withContext(Dispatchers.IO) {
            repository.getProductRatingList(orderId)
        }
    }

    fun retrieveOrderList() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    repository.getAllOrders()
                }
                _orderList.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // viewModelScope runs on the main dispatcher, so uiState can be set directly here
                // after withContext returns.
                uiState.value =
                    OrderUiState.Error(message = "Network Request failed!")
            }
        }
    }

    fun syncOnlyOrderDetails() {
        viewModelScope.launch {
            // A single Gson instance is created for each sync and passed to the helper.
            val gson = Gson()
            // This read runs before the try, so an exception thrown here is not caught by the
            // handler below.
            val clients = withContext(Dispatchers.IO) {
                getClient()
            }
            try {
                if (clients.isNotEmpty()) {
                    // Only the first client row's serverId is used. If no client is stored, no
                    // sync happens.
                    val serverId = clients[0].serverId
                    syncOnlyOrderDetailsOnIo(gson, serverId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun retrieveClientOrderSummary() {
        viewModelScope.launch {
            val localClient = withContext(Dispatchers.IO) {
                getClient()
            }
            // The cached client is published first so the screen has data at once. The server
            // totals replace it only when the server answers 200, and on failure the cached one
            // stays.
            if (localClient.isNotEmpty()) {
                _client.postValue(localClient[0])
            }
            try {
                // coroutineScope waits for all the work started in loadClientSummary and rethrows
                // its failures, so the catches below handle them.
                coroutineScope {
                    if (localClient.isNotEmpty()) {
                        loadClientSummary(localClient)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The locally stored client, at most one row.
    fun getClient(): List<Client> {
        // distinct plus limit(1) gives a list of size 0 or 1. Every caller checks isNotEmpty
        // before reading index 0.
        return SQLite.select().distinct().from(Client::class.java).limit(1).queryList()
    }

    internal fun handleOrderCancellationError() {
        // Assigning uiState.value directly needs the main thread. Its caller switches to the main
        // dispatcher for it.
        uiState.value = OrderUiState.Error(message = "Request failed, kindly try again later.")
        // false tells observers that the cancellation did not go through.
        _orderCancelled.postValue(false)
    }

    /**
     * Switches to the main dispatcher and posts false on reorder so observers see the reorder as
     * failed.
     */
    internal suspend fun postReorderError() {
        withContext(Dispatchers.Main) {
            _reorder.postValue(false)
        }
    }

    // Stores each order with its details, products, images, payments and ratings in the local database.
    internal fun processAndSaveOrder(
        orders: List<Order?>?,
        gson: Gson
    ) {
        // Null orders are skipped, as are orders whose orderDetails is null or empty. Their
        // payments and ratings are not saved either, because all saving happens inside this check.
        orders?.forEach { order ->
            if (order != null && order.orderDetails.isNullOrEmpty().not()) {
                // The JSON is taken from the order lines before any save, and it is stored on the
                // order row further down.
                val orderDetailsJson = gson.toJson(order.orderDetails)
                // beginTransactionAsync(...).execute() only queues the batch save. The success and
                // error callbacks are null, so this method is never told whether the save worked.
                order.orderDetails?.let { orderDetailsList ->
                    FlowManager.getDatabaseForTable(OrderDetails::class.java).beginTransactionAsync(
                        ProcessModelTransaction.Builder<OrderDetails>(ProcessModelTransaction.ProcessModel { model, wrapper ->
                            FlowManager.getModelAdapter(OrderDetails::class.java).save(model, wrapper)
                        }).addAll(
                            orderDetailsList
                        ).processListener(null).build()
                    ).success(null).error(null).execute()
                }


                order.orderDetails?.forEach { orderDetails ->
                    if (orderDetails.product != null) {
                        // Unlike the batched tables, the product is saved synchronously on the
                        // calling thread through the writable database.
                        val productDbWrapper = FlowManager.getWritableDatabaseForTable(Product::class.java)
                        FlowManager.getModelAdapter(Product::class.java)
                            .save(orderDetails.product, productDbWrapper)

                        // Images are written only for lines that have a product. Each non-empty
                        // image list becomes its own async batch.
                        if (orderDetails.product.images.isNullOrEmpty().not()) {
                            orderDetails.product.images?.let { productImageList ->
                                FlowManager.getDatabaseForTable(ProductImage::class.java)
                                    .beginTransactionAsync(
                                        ProcessModelTransaction.Builder<ProductImage>(
                                            ProcessModelTransaction.ProcessModel { model, wrapper ->
                                                FlowManager.getModelAdapter(ProductImage::class.java).save(model, wrapper)
                                            }
                                        ).addAll(
                                            productImageList
                                        ).processListener(null).build()
                                    ).success(null).error(null).execute()
                            }
                        }
                    }
                }

                // Payments get one async batch per order, and only when the list is non-empty.
                if (order.paymentList.isNullOrEmpty().not()) {
                    order.paymentList?.let { payments ->
                        FlowManager.getDatabaseForTable(Payment::class.java).beginTransactionAsync(
                            ProcessModelTransaction.Builder<Payment>(ProcessModelTransaction.ProcessModel { model, wrapper ->
                                FlowManager.getModelAdapter(Payment::class.java).save(model, wrapper)
                            }).addAll(
                                payments
                            ).processListener(null).build()
                        ).success(null).error(null).execute()
                    }
                }

                // Ratings follow the same rule as payments: one async batch per order when the
                // list is present and non-empty.
                if (order.ratingList.isNullOrEmpty().not()) {
                    order.ratingList?.let { productRatings ->
                        FlowManager.getDatabaseForTable(ProductRating::class.java).beginTransactionAsync(
                            ProcessModelTransaction.Builder<ProductRating>(ProcessModelTransaction.ProcessModel { model, wrapper ->
                                FlowManager.getModelAdapter(ProductRating::class.java).save(model, wrapper)
                            }).addAll(
                                productRatings
                            ).processListener(null).build()
                        ).success(null).error(null).execute()
                    }
                }


                // The order lines are kept as JSON text on the order row as well as in their own
                // table.
                order.orderDetailsString = orderDetailsJson

                val orderDbWrapper = FlowManager.getWritableDatabaseForTable(Order::class.java)
                // The order row is written synchronously, while the batches queued above may still
                // be running. An order can therefore be readable before its lines, payments or
                // ratings are.
                FlowManager.getModelAdapter(Order::class.java).save(order, orderDbWrapper)
            }
        }
    }

    fun retrieveSingleOrder(orderID: Int) {
        viewModelScope.launch {
            try {
                // The view model itself is passed, so the helper can set the internal LiveData
                // holders.
                retrieveSingleOrderCoroutine(this@OrderViewModel, orderID)
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
                // A null value is how observers of singleOrder learn that loading failed. The
                // timeout branch and the general branch act the same way.
                _singleOrder.postValue(null)
            } catch (e: Exception) {
                e.printStackTrace()
                _singleOrder.postValue(null)
            }
        }
    }

    /**
     * clearCart defaults to false and is passed on unchanged with the order id.
     */
    fun reorderProducts(orderID: Int, clearCart: Boolean = false) {
        viewModelScope.launch {
            try {
                reorderProductsFromOrder(clearCart, orderID)
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
                // Any failure, timeout or otherwise, shows up as false on reorder.
                _reorder.postValue(false)
            } catch (e: Exception) {
                e.printStackTrace()
                _reorder.postValue(false)
            }
        }
    }


    fun submitRating(order: OrderDetails?, rating: Int, ratingComment: String) {
        viewModelScope.launch {
            try {
                // When order is null nothing is sent and no LiveData changes, so observers get no
                // response at all.
                if (order != null) {
                    submitRatingCoroutine(this@OrderViewModel, order, rating, ratingComment)
                }
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
                // ratingSubmitted becomes false, and uiState carries a message to show. A timeout
                // gets its own wording, separate from other errors.
                _ratingSubmitted.postValue(false)
                uiState.value = OrderUiState.Error(
                    message = "Request timed out, try again later",
                    show = true
                )
            } catch (e: Exception) {
                e.printStackTrace()
                _ratingSubmitted.postValue(false)
                uiState.value = OrderUiState.Error(
                    message = "Network Request failed! Kindly check internet connection",
                    show = true
                )
            }
        }
    }

    fun cancelOrderRequest(orderID: Int) {
        viewModelScope.launch {
            try {
                // The failures handled below mirror submitRating's: orderCancelled becomes false
                // and uiState gets an error with show set to true.
                cancelOrderLaunch(orderID)
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
                _orderCancelled.postValue(false)
                uiState.value = OrderUiState.Error(
                    message = "Request timed out, try again later",
                    show = true
                )
            } catch (e: Exception) {
                e.printStackTrace()
                _orderCancelled.postValue(false)
                uiState.value = OrderUiState.Error(
                    message = "Network Request failed! Kindly check internet connection",
                    show = true
                )
            }
        }
    }


}
