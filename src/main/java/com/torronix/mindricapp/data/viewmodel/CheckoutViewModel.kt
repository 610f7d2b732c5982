/*
 * Backs the checkout screen: observers read the public LiveData, while writes go through internal
 * MutableLiveData fields that the helper objects given this view model can post to. Each public
 * entry point launches a coroutine in viewModelScope and moves database and network work onto
 * Dispatchers.IO. Failures are caught so that a fallback value is posted instead, such as an empty
 * list, a null signup, a failed CheckoutRequest or an empty string. Local rows are read and
 * written through DBFlow's FlowManager model adapters and SQLite queries. Server data from
 * ApiService is written into those same tables before the UI is updated. Several flows call
 * setCheckoutButtonStatus(true) once their work ends or its exception is caught.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Address
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.enums.OrderTypeOptions
import com.torronix.mindricapp.data.local.CheckoutRequest
import com.torronix.mindricapp.data.local.ClientSingleResponse
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.CartUiState
import com.torronix.mindricapp.network.ApiService
import com.torronix.mindricapp.utils.AndroidUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.thevenot.placepicker.AddressData
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response

/**
 * The dependencies are constructor-injected; uiState and _loading, used below, come from
 * BaseViewModel typed to CartUiState.
 */
class CheckoutViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService
) :
    BaseViewModel<CartUiState>() {

    /**
     * retrieveCreditBuyer posts the locally stored approved buyer here, or an empty list when the
     * server path throws.
     */
    internal val _creditBuyerList = MutableLiveData<List<CreditBuyer>>()
    val creditBuyerList: LiveData<List<CreditBuyer>>
        get() = _creditBuyerList

    /**
     * When submitEstimateRequest fails with anything other than a timeout, this gets
     * CheckoutRequest(false, isNegotiable).
     */
    internal val _estimateRequested = MutableLiveData<CheckoutRequest>()
    val estimateRequested: LiveData<CheckoutRequest>
        get() = _estimateRequested

    internal val _isEligibleSpecialQuote = MutableLiveData<Boolean>()
    val isEligibleSpecialQuote: LiveData<Boolean>
        get() = _isEligibleSpecialQuote

    /**
     * Private, so setCheckoutButtonStatus is the only writer.
     */
    private val _isCheckOutButtonEnabled = MutableLiveData<Boolean>()
    val isCheckOutButtonEnabled: LiveData<Boolean>
        get() = _isCheckOutButtonEnabled

    /**
     * Private and written only by retrieveCartItems.
     */
    private val _isAnyCartOverThreshold = MutableLiveData<Boolean>()
    val isAnyCartOverThreshold: LiveData<Boolean>
        get() = _isAnyCartOverThreshold

    /**
     * An empty string is posted here when the threshold check throws.
     */
    internal val _productsOverThreshold = MutableLiveData<String>()
    val productsOverThreshold: LiveData<String>
        get() = _productsOverThreshold

    internal val _creditBuyerSignup = MutableLiveData<CreditBuyer>()
    val creditBuyerSignup: LiveData<CreditBuyer>
        get() = _creditBuyerSignup

    internal val _cartTotal = MutableLiveData<Double>()
    val cartTotal: LiveData<Double>
        get() = _cartTotal

    internal val _recalculationComplete = MutableLiveData<Boolean>()
    val recalculationComplete: LiveData<Boolean>
        get() = _recalculationComplete

    // LiveData for SubTotal
    internal val _subTotal = MutableLiveData<Double>()
    val subTotal: LiveData<Double>
        get() = _subTotal

    // LiveData for Discounts Total
    internal val _discountsTotal = MutableLiveData<Double>()
    val discountsTotal: LiveData<Double>
        get() = _discountsTotal

    // LiveData for Shipping Total
    internal val _shippingTotal = MutableLiveData<Double>()
    val shippingTotal: LiveData<Double>
        get() = _shippingTotal


    /**
     * Plain mutable list with no LiveData behind it; it starts empty.
     */
    var creditBuyerDocumentList: List<CreditBuyerDocument> = ArrayList()

    /**
     * Read through to dataManager on every access, so it is never cached here.
     */
    val clientId: Int
        get() = dataManager.clientId

    /**
     * Failures from the eligibility check are caught and logged here.
     */
    fun isEligibleForSpecialQuote() {
        // coroutineScope rethrows a failure of its child, which is how errors from the IO block,
        // including the timeout, reach the catch below.
        viewModelScope.launch {
            try {
            coroutineScope {
                // This child runs inside viewModelScope, so the work is cancelled when the ViewModel is
                // cleared.
                launch(Dispatchers.IO) {
                    withContext(Dispatchers.IO) {
                        // The request is started before the timeout; only the wait is bounded
                        val networkCall: Deferred<Response<ClientSingleResponse>> = async {
                            apiService.getClient(dataManager.clientId.toString())
                        }
                        // Waits at most 35,000 ms. On expiry the TimeoutCancellationException
                        // leaves withContext, which cancels the still-running async request, and
                        // the outer catch logs it.
                        val response = withTimeout(35_000) {
                            networkCall.await()
                        }
                        // A non-successful response or a body code other than 200 is dropped
                        // without posting anything.
                        if(response.isSuccessful) {
                            val responseBody = response.body()
                            if(responseBody != null && responseBody.code == 200){
                                val creditBuyerLocal = responseBody.dataOne
                                if (creditBuyerLocal != null) {
                                    // update only rewrites an existing Client row, while the
                                    // CreditBuyer below uses save, which inserts or updates.
                                    FlowManager.getWritableDatabaseForTable(Client::class.java)
                                        .apply {
                                            FlowManager.getModelAdapter(Client::class.java).update(creditBuyerLocal,this)
                                        }
                                }
                                if(creditBuyerLocal?.creditBuyer != null){
                                    FlowManager.getWritableDatabaseForTable(CreditBuyer::class.java)
                                        .apply {
                                            FlowManager.getModelAdapter(CreditBuyer::class.java).save(creditBuyerLocal?.creditBuyer!!,this)
                                        }
                                }
                                // The contact and document lists are saved only when present and
                                // non-empty.
                                if(creditBuyerLocal?.creditBuyerContactList != null && creditBuyerLocal?.creditBuyerContactList!!.isNotEmpty()){
                                    repository.saveList(creditBuyerLocal?.creditBuyerContactList?.toMutableList())
                                }
                                if(creditBuyerLocal?.creditBuyerDocumentList != null && creditBuyerLocal?.creditBuyerDocumentList!!.isNotEmpty()){
                                    repository.saveList(creditBuyerLocal?.creditBuyerDocumentList?.toMutableList())
                                }
                                // EligibleSpecialQuote runs on the main thread with this view
                                // model. creditBuyerLocal may still be null here if dataOne was
                                // null.
                                withContext(Dispatchers.Main) {
                                    _loading.postValue(true)
                                    EligibleSpecialQuote(this@CheckoutViewModel, creditBuyerLocal)()
                                    _loading.postValue(false)
                                }

                            }
                        }
                    }
                }
            }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The local table is checked first, and the server is asked only when no approved buyer is
     * stored.
     */
    fun retrieveCreditBuyer() {
        viewModelScope.launch {
            val creditBuyers = getCreditBuyer()
            // Only the first row is checked, and the status match ignores case, so "APPROVED" also
            // passes.
            if (creditBuyers.isNotEmpty() && creditBuyers[0].status != null &&
                creditBuyers[0].status.equals("approved", ignoreCase = true)
            ) {
                _creditBuyerList.postValue(creditBuyers)
            } else { // no approved credit buyer stored locally
                try {
                    coroutineScope {
                        retrieveCreditBuyerOnIo()
                    }
                } catch (e: Exception) {
                    _creditBuyerList.postValue(ArrayList())
                }
            }
            setCheckoutButtonStatus(true)
        }
    }

    /**
     * limit(1) makes the result either empty or a single row.
     */
    suspend fun getCreditBuyer(): List<CreditBuyer> = withContext(Dispatchers.IO) {
        SQLite.select().distinct().from(CreditBuyer::class.java).limit(1).queryList()
    }

    fun retrieveCartItems() {
        viewModelScope.launch {
            val cartList = withContext(Dispatchers.IO) {
                repository.getItems()
            }
            // For example, a threshold of 10 with quantity 12 counts as exceeding. A null or zero
            // threshold means no limit, and a null quantity counts as 0, so it never exceeds.
            val exceeding = cartList.firstOrNull { cart ->
                cart.limitedThreshold != null &&
                        cart.limitedThreshold!! > 0 &&
                        (cart.quantity ?: 0) > cart.limitedThreshold!!
            }
            _isAnyCartOverThreshold.postValue(exceeding != null)
            // The full cart list is emitted whatever the threshold result.
            uiState.postValue(CartUiState.Success(cartList))
        }
    }

    /**
     * postValue lets this be called from any thread.
     */
    fun setCheckoutButtonStatus(isEnabled: Boolean) {
        _isCheckOutButtonEnabled.postValue(isEnabled)
    }

    fun signupCreditBuyer(
        ghanaPost: String,
        documentList: List<CreditBuyerDocument>,
        contactPersonList: List<ContactPerson>,
        geoCoordinates: String
    ) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    // The lists are copied into mutable lists, and the arguments are passed in a
                    // different order from this method's parameters.
                    creditBuyerSignupLaunch(
                        documentList.toMutableList(),
                        ghanaPost,
                        geoCoordinates,
                        contactPersonList.toMutableList()
                    )
                }
            } catch (e: Exception) {
                // A failed signup is logged and posted as null, which observers take as a failure.
                e.printStackTrace()
                _creditBuyerSignup.postValue(null)
            }
        }
    }

    /**
     * Server failures are only logged, and the checkout button is re-enabled either way.
     */
    fun retrieveCreditBuyerServer() {
        viewModelScope.launch {
            try {
                coroutineScope {
                    retrieveCreditBuyerServerIo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setCheckoutButtonStatus(true)
        }
    }

    fun submitEstimateRequest(
        data: List<Cart>, buyerType: OrderTypeOptions,
        specialQuote: Int, isNegotiable: Boolean
    ) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    submitEstimateRequestBlock(
                        data, buyerType,
                        specialQuote, isNegotiable
                    )
                }
            } catch (timeoutCancellationException: TimeoutCancellationException) {
                timeoutCancellationException.printStackTrace()
                // A direct assignment is used because viewModelScope resumes here on the main
                // thread.
                uiState.value = CartUiState.Error("Request timed out, try again later")
            } catch (e: Exception) {
                _estimateRequested.postValue(CheckoutRequest(false, isNegotiable))
                e.printStackTrace()
            }
            setCheckoutButtonStatus(true)
        }
    }

    /**
     * Runs CartInformationUpdate on IO and returns the list it produces.
     */
    internal suspend fun updateCartProductInformation(
        cartList: List<Cart>,
        isCredit: Boolean
    ): List<Cart> = withContext(Dispatchers.IO) {
        CartInformationUpdate(cartList, this@CheckoutViewModel, isCredit).update()
    }

    fun checkCartItemsOverThreshold(cartList: List<Cart>, isCredit: Boolean) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    CheckCartItemsOverThreshold(this@CheckoutViewModel, cartList, isCredit)()
                }
            } catch (e: Exception) {
                _productsOverThreshold.postValue("")
                e.printStackTrace()
            }
        }
    }

    fun calculatePricing(cartList: List<Cart>, isCredit: Boolean = false) {
        viewModelScope.launch {
            CalculatePricing(this@CheckoutViewModel, cartList, isCredit)()
        }
    }

    // Recomputes total, discount and final price of each item; a missing quantity counts as 1
    private fun recalculateProductPrices(itemList: List<Cart>, isCredit: Boolean): List<Cart> {
        for (model in itemList) {
            val unitPrice = if (isCredit) model.creditBuyerPrice else model.price
            model.total = unitPrice * (model.quantity ?: 1)
            model.discountValue = model.discountPercentage?.div(100)?.times((model.total ?: 0.0))
            model.finalPrice = model.total?.minus((model.discountValue ?: 0.0))
        }
        return itemList
    }

    /**
     * These helpers run the subtotal, discount and shipping calculators on IO and return the
     * Double each one yields.
     */
    internal suspend fun calculateSubTotal(itemList: List<Cart>): Double =
        withContext(Dispatchers.IO) {
            CalculateSubTotal(itemList)()
        }

    internal suspend fun calculateTotalDiscount(itemList: List<Cart>): Double =
        withContext(Dispatchers.IO) {
            CalculateTotalDiscount(itemList)()
        }

    internal suspend fun calculateShippingCost(itemList: List<Cart>): Double =
        withContext(Dispatchers.IO) {
            CalculateShippingCost()()
        }

    /**
     * Runs synchronously on the caller's thread, with no coroutine.
     */
    fun saveAddress(addressData: AddressData) {
        val address = Address()
        address.location = AndroidUtils.getAddressString(addressData.addressList)
        // Rounded to five decimals, for example 5.6037168 becomes "5.60372". The format always
        // uses a dot as the decimal separator.
        address.longitude = String.format(Locale.US, "%.5f", addressData.longitude)
        address.latitude = String.format(Locale.US, "%.5f", addressData.latitude)

        val databaseWrapper = FlowManager.getWritableDatabaseForTable(Address::class.java)
        FlowManager.getModelAdapter(Address::class.java).save(address, databaseWrapper)

        // dataManager gets the same rounded strings that were stored in the Address row, so both
        // hold matching values.
        dataManager.currentAddressName = address.location
        dataManager.currentLat = address.latitude
        dataManager.currentLon = address.longitude
    }

    /**
     * The delete runs synchronously on the caller's thread.
     */
    fun deleteItemFromCart(cart: Cart) {
        val databaseWrapper = FlowManager.getWritableDatabaseForTable(Cart::class.java)
        FlowManager.getModelAdapter(Cart::class.java).delete(cart, databaseWrapper)
    }

    fun updateCartLocal(cart: Cart) {
        val databaseWrapper = FlowManager.getWritableDatabaseForTable(Cart::class.java)
        // update only changes an existing row and does not insert.
        FlowManager.getModelAdapter(Cart::class.java).update(cart, databaseWrapper)
    }

    // The cart's document uploads end here: the document row is stored as it is given.
    fun updateCreditBuyerDocumentOnline(document: CreditBuyerDocument) =
        updateCreditBuyerDocumentLocally(document)

    /**
     * save inserts the document or updates it if the row already exists.
     */
    fun updateCreditBuyerDocumentLocally(document: CreditBuyerDocument) {
        val databaseWrapper = FlowManager.getWritableDatabaseForTable(CreditBuyerDocument::class.java)
        FlowManager.getModelAdapter(CreditBuyerDocument::class.java).save(document, databaseWrapper)
    }
}
