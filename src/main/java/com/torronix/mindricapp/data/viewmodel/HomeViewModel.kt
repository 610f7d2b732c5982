/*
 * Backs the home and market screens. Product pages come from the API and are posted to one of two
 * LiveData streams, one for the first load and one for appended pages. Market data is shown twice:
 * first from the local DBFlow tables, then again after three parallel API calls are written to
 * those tables and read back. Cart rows are created or updated with their totals and discounts
 * worked out here. Both uiState emissions in retrieveMarketScreenData come from the same
 * coroutine, in order, so the network data always replaces the cached state and never comes before
 * it.
 */
package com.torronix.mindricapp.data.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Banner
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.Promo
import com.torronix.mindricapp.data.database.table.general.PromoImage
import com.torronix.mindricapp.data.database.table.general.PromoTarget
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.enums.ProductSearchFilter
import com.torronix.mindricapp.data.enums.ProductSearchMode
import com.torronix.mindricapp.data.local.BannerResponse
import com.torronix.mindricapp.data.local.CategoryResponse
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.local.ProductPojoResponse
import com.torronix.mindricapp.data.local.PromoResponse
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.HomeUiState
import com.torronix.mindricapp.network.ApiService
import com.torronix.mindricapp.utils.AndroidUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.property.Property
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response
import com.torronix.mindricapp.utils.Constants

/**
 * View model whose dependencies are injected: the repository wraps local table queries,
 * dataManager supplies user details, and apiService makes the remote calls.
 */
class HomeViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService
) :
    BaseViewModel<HomeUiState>() {

    /**
     * Uses userEmail whenever userName is null, so the displayed name follows whichever of the two
     * is set.
     */
    val username: String
        get() = dataManager.userName ?: dataManager.userEmail

    /**
     * Looks up the Promo row whose serverId column equals the given id; querySingle returns the
     * first match, or null when none exists.
     */
    fun findPromo(serverID: Int): Promo? {
        return (Select().from(Promo::class.java).where(Property<Int>(Promo::class.java, "serverId").eq(serverID)))
            .querySingle()
    }

    //products
    private val _productList = MutableLiveData<List<DataItem>>()
    /**
     * Receives results for a fresh load (isLoadMore false); each post replaces the previous value
     * rather than adding to it.
     */
    val productList : LiveData<List<DataItem>> get() = _productList

    private val _productListMore = MutableLiveData<List<DataItem>>()
    /**
     * Receives only the page fetched by a load-more call, so observers must append it to what they
     * already show.
     */
    val productListMore : LiveData<List<DataItem>> get() = _productListMore

    /**
     * Fetches one page of products on the IO dispatcher and posts it to the stream chosen by
     * isLoadMore. An empty list is posted whenever the call fails, times out, or returns no items,
     * so observers always get a value for each call.
     */
    fun retrieveProductList(pageNumber: Int, pageLimit: Int, isLoadMore: Boolean = false){
        viewModelScope.launch {
            try {
                coroutineScope {
                    var message = ""
                    var list: List<DataItem> = emptyList()

                    // withContext switches the coroutine to execute its code block in a thread, in this case a thread from the IO
                    // thread pool, making work inside it execute off the main thread.
                    withContext(Dispatchers.IO) {
                        // Only page and limit vary between calls; the search text, mode, filter
                        // and id are fixed, so every call asks for the same unfiltered listing.
                        val map: HashMap<String, Any> = HashMap()
                        map["page"] = pageNumber
                        map["limit"] = pageLimit
                        map["search_param"] = ""
                        map["mode"] = ProductSearchMode.SEARCH.getType()
                        map["filter"] = ProductSearchFilter.EMPTY.getType()
                        map["id"] = 0
                        val result: Deferred<Response<ProductPojoResponse>> = async {
                            apiService.getProductListByMode(map)
                        }
                        // Waits at most 30000 ms, i.e. 30 seconds; the
                        // TimeoutCancellationException thrown on expiry is an Exception, so the
                        // catch below posts an empty list.
                        val response: Response<ProductPojoResponse> = withTimeout(30000) {
                            result.await()
                        }


                        // A non-2xx HTTP status skips every branch, leaving list as the empty list
                        // it started with.
                        if (response.isSuccessful) {
                            val data = response.body()
                            if (data != null) {
                                if (data.code == 200) {
                                    // A null or empty data array also keeps the empty list, so "no
                                    // products" and "failed" look the same to observers.
                                    if (!data.data.isNullOrEmpty()) {
                                        list = data.data!!
                                    }
                                } else {
                                    message = "Couldn't retrieve records"
                                }
                            } else {
                                message = "Couldn't retrieve records"
                            }
                        }
                    }
                    // postValue is used because this may run off the main thread; the list is
                    // copied with toMutableList before posting.
                    if (isLoadMore) {
                        _productListMore.postValue(list.toMutableList())
                    } else {
                        _productList.postValue(list.toMutableList())
                    }
                }
            }catch (e: Exception){
                // Falls back to posting an empty list to the same stream the request targeted, so
                // a load-more failure does not clear the first-page list.
                e.printStackTrace()
                // Post empty list on exception
                if (isLoadMore) {
                    _productListMore.postValue(ArrayList<DataItem>())
                } else {
                    _productList.postValue(ArrayList<DataItem>())
                }

            }
        }
    }

    /**
     * Same request as a fresh load, but the page goes to productListMore; the caller chooses which
     * page number comes next.
     */
    fun loadMoreProducts(pageNumber: Int, pageLimit: Int){
        retrieveProductList(pageNumber, pageLimit, isLoadMore = true)
    }

    /**
     * First shows categories, adverts and banners from local tables. It then fetches all three
     * from the API in parallel, saves them, reads them back and shows the result. The three local
     * reads run outside the try block, so their exceptions are not handled by its catch.
     */
    fun retrieveMarketScreenData() {
        viewModelScope.launch {
            var categoryList: MutableList<Category> = withContext(Dispatchers.IO) {
                repository.getUniqueCategoryList()!!
            }
            var advertList: MutableList<PromoImage> = withContext(Dispatchers.IO) {
                repository.getAllAdverts()!!
            }
            var bannerList: MutableList<Banner> = withContext(Dispatchers.IO) {
                repository.getAllPromos()!!
            }
            // Two entries with negative ids are added at the end of the list: "Brands" (-2) first,
            // then "See All" (-1).
            val addAllCategory = Category(-1, -1, "See All")
            // The brand list's entry (id -2) goes just before "See All".
            val brandsCategory = Category(-2, -2, "Brands")
            categoryList.add(brandsCategory)
            categoryList.add(addAllCategory)
            // First emission, with cached data only, before any network call starts.
            uiState.value = HomeUiState.Success(
                categoryList,
                advertList, bannerList
            )
            try {

                // Within coroutineScope, a failure in any of the three async calls cancels the
                // others and reaches the catch. In that case the second emission is skipped and
                // the cached state stays on screen.
                coroutineScope {
                    val categoryDeferred: Deferred<Response<CategoryResponse>> =
                        async { apiService.getCategoryList() }
                    val promoDeferred: Deferred<Response<PromoResponse>> =
                        async { apiService.getPromo() }
                    val bannerDeferred: Deferred<Response<BannerResponse>> =
                        async { apiService.getBannerList() }

                    //Sync all
                    val categoryFromApi: Response<CategoryResponse> = categoryDeferred.await()
                    // The awaits run in sequence, but the three requests were started together, so
                    // the total wait is the slowest call rather than the sum of all three.
                    val promoFromApi: Response<PromoResponse> = promoDeferred.await()
                    val bannerFromApi: Response<BannerResponse> = bannerDeferred.await()
                    // All table writes and re-reads below run on the IO dispatcher; the local
                    // lists are reassigned here and read after this block ends.
                    withContext(Dispatchers.IO) {
                        if (categoryFromApi.isSuccessful) {
                            val data = categoryFromApi.body()?.data
                            if (data != null) {
                                // Saves every category from the response in one transaction;
                                // DBFlow's save inserts or updates each row.
                                FlowManager.getDatabaseForTable(Category::class.java)
                                    .executeTransaction(
                                        ProcessModelTransaction.Builder<Category>(
                                            ProcessModelTransaction.ProcessModel<Category> { model, wrapper ->
                                                FlowManager.getModelAdapter(Category::class.java)
                                                    .save(model, wrapper)
                                            }).addAll(data).processListener(null).build()
                                    )
                            }
                            // The re-read list lacks the two synthetic entries, so they are
                            // appended again in the same order as the first emission.
                            categoryList = repository.getUniqueCategoryList()!!
                            categoryList.add(brandsCategory)
                            categoryList.add(addAllCategory)
                        }
                        if (bannerFromApi.isSuccessful) {
                            val data = bannerFromApi.body()?.data
                            if (data != null) {
                                FlowManager.getDatabaseForTable(Banner::class.java)
                                    .executeTransaction(
                                        ProcessModelTransaction.Builder<Banner>(
                                            ProcessModelTransaction.ProcessModel<Banner> { model, wrapper ->
                                                FlowManager.getModelAdapter(Banner::class.java)
                                                    .save(model, wrapper)
                                            }).addAll(data).processListener(null).build()
                                    )
                            }
                            // Banners are re-read through getAllPromos, the same query that filled
                            // bannerList for the first emission.
                            bannerList = repository.getAllPromos()!!
                        }
                        if (promoFromApi.isSuccessful) {
                            val data = promoFromApi.body()

                            // Only a body code of 400 is rejected here. A null body passes this
                            // check but then counts as empty data on the next line, so nothing is
                            // deleted.
                            if (data?.code != 400) {
                                if (!data?.data.isNullOrEmpty()) {

                                    //Delete Adverts and Promotions
                                    Delete.tables(PromoImage::class.java, Promo::class.java, PromoTarget::class.java)
                                    //Save Advertisements locally
                                    data?.data?.forEach {

                                        // A promo with no images gets one placeholder advert
                                        // linked by promoId, with a null serverId. Its image is
                                        // one of two default paths, depending on whether
                                        // generateRandomInt(1) returns 0.
                                        if (it.promoImages.isNullOrEmpty()){
                                            val advert = PromoImage()
                                            advert.serverId = null
                                            advert.promoId = it.id
                                            advert.image =  if (AndroidUtils.generateRandomInt(1) == 0) "uploads/images/promos/default2.jpeg" else "uploads/images/promos/default.jpeg"
                                            repository.saveAdvert(advert)
                                        }else {
                                            if (it.promoImages != null && it.promoImages!!.isNotEmpty()){
                                                FlowManager.getDatabaseForTable(PromoImage::class.java)
                                                    .executeTransaction(
                                                        ProcessModelTransaction.Builder<PromoImage>(
                                                            ProcessModelTransaction.ProcessModel<PromoImage> { model, wrapper ->
                                                                FlowManager.getModelAdapter(PromoImage::class.java)
                                                                    .save(model, wrapper)
                                                            }).addAll(it.promoImages!!.toMutableList()).processListener(null).build()
                                                    )
                                            }
                                        }

                                        // Targets are saved per promo, in their own transaction,
                                        // after that promo's images.
                                        if (it.promoTargets != null && it.promoTargets!!.isNotEmpty()){
                                            FlowManager.getDatabaseForTable(PromoTarget::class.java)
                                                .executeTransaction(
                                                    ProcessModelTransaction.Builder<PromoTarget>(
                                                        ProcessModelTransaction.ProcessModel<PromoTarget> { model, wrapper ->
                                                            FlowManager.getModelAdapter(PromoTarget::class.java)
                                                                .save(model, wrapper)
                                                        }).addAll(it.promoTargets!!.toMutableList()).processListener(null).build()
                                                )
                                        }

                                        // save promotional data
                                        val promo = Promo()
                                        // Each promo row is built from the response item, with the
                                        // server id stored as serverId; findPromo looks rows up by
                                        // this column.
                                        promo.name = it.name
                                        promo.description = it.description
                                        promo.serverId = it.id
                                        promo.discountPercentage = it.discountPercentage
                                        promo.createdDate = it.createdAt
                                        repository.savePromo(promo)
                                    }

                                    // The advert list is refreshed only on this path; otherwise
                                    // the cached adverts from the first read are emitted again.
                                    advertList = repository.getAllAdverts()!!
                                }
                            }
                        }
                    }

                    // Second emission, combining refreshed or cached lists depending on which
                    // responses succeeded.
                    uiState.value = HomeUiState.Success(
                        categoryList,
                        advertList, bannerList
                    )
                }
            } catch (e: Exception) {
                // Errors are only logged under the "Market" tag; uiState keeps the cached-data
                // state set earlier.
                Log.e("Market", e.message, e)
            }
        }
    }

    /**
     * Returns true after a save or update. It returns false only when a NullPointerException
     * is caught; other exceptions reach the caller.
     */
    suspend fun addProductToCart(product: DataItem, quantity: Int = 1): Boolean{
        // Everything runs on the IO dispatcher; the Boolean result is what the try block or the
        // NullPointerException handler returns.
        return  withContext(Dispatchers.IO) {
            try{
                // Every call suspends for one second before touching the cart. A null product.id
                // makes the !! in the lookup below throw NullPointerException, which returns
                // false.
                delay(1000)
                // Check if product already in the cart. It is unique
                val cart: Cart? = repository.retrieveProductInCart(product.id!!)

                if (cart == null) {
                    // add to the cart
                    val cart = Cart()

                    // To check item is out of stock.
                    cart.limitedThreshold = product.getProductStock()
                    // Both fields start from the same stock value, so the threshold equals the
                    // stock at the time the item is first added.
                    cart.productStock = product.getProductStock()
                    cart.productName = product.product_name
                    if (product.images != null && product.images!!.isNotEmpty()){
                        val image = product.images!![0]
                        // Only the first product image is used, prefixed with Constants.BASE_URL
                        // to form a full URL.
                        cart.productImage = Constants.BASE_URL + image?.image
                    }
                    cart.productCode = product.id
                    cart.productDescription = product.product_description


                    //calculate unit total amount
                    cart.price = product.priceForAllClients ?: 0.0
                    cart.creditBuyerPrice = product.priceForCreditBuyers ?: 0.0

                    cart.quantity = quantity
                    // The line total always uses the all-clients price, never creditBuyerPrice.
                    // For example, a price of 250.0 with quantity 3 gives a total of 750.0.
                    cart.total = cart.price * (cart.quantity ?: 1)

                    //calculate total amount
                    //calculate unit total discount
                    if (product.promos != null && product.promos!!.isNotEmpty()){
                        // Discounts from all the product's promos are added together, with null
                        // entries counting as 0.
                        var percentage = 0.0
                        product.promos!!.forEach {
                            percentage += (it?.discountPercentage ?: 0.0)
                        }
                        // The sum is capped so the final price cannot go negative. For example,
                        // promos of 30 and 80 add up to 110, which becomes 100.
                        if (percentage >= 100.0){
                            percentage = 100.0
                        }
                        cart.discountPercentage = percentage
                    }else{
                        cart.discountPercentage = 0.0
                    }
                    // The discount is the percentage of the line total. With a total of 750.0 and
                    // 20 percent, discountValue is 150.0 and finalPrice is 600.0.
                    cart.discountValue = cart.discountPercentage?.div(100)?.times(cart.total ?: 0.0)
                    cart.finalPrice = cart.total?.minus(cart.discountValue ?: 0.0)

                    // save the model
                    repository.saveProduct(cart)
                } else {
                    // update the cart
                    cart.isOverThreshold = (product.getProductStock() < (cart.quantity ?: 0) + quantity)
                    // Before this line, isOverThreshold compares stock with the quantity the cart
                    // would hold after the add. For example, stock 5, 3 already in the cart and
                    // adding 3 gives 6 > 5, so it is true. Prices are then refreshed from the
                    // current product.
                    cart.price = product.priceForAllClients?: 0.0
                    cart.creditBuyerPrice = product.priceForCreditBuyers ?: 0.0
                    // If the stored quantity is null, ?.plus keeps it null, and the total on the
                    // next line then treats the quantity as 1.
                    cart.quantity = cart.quantity?.plus(quantity)
                    // The total is recomputed from the new combined quantity, not increased by the
                    // added amount. For example, a price of 250.0 and quantity 3 + 2 gives 1250.0.
                    cart.total = cart.price * (cart.quantity ?: 1)
                    //calculate total amount
                    //calculate unit total discount
                    if (product.promos != null && product.promos!!.isNotEmpty()){
                        var percentage = 0.0
                        product.promos!!.forEach {
                            percentage += (it?.discountPercentage ?: 0.0)
                        }
                        if (percentage >= 100.0){
                            percentage = 100.0
                        }
                        cart.discountPercentage = percentage
                    }else{
                        cart.discountPercentage = 0.0
                    }
                    // The discount is recalculated against the new total, using the product's
                    // current promos rather than the percentage stored on the cart row.
                    cart.discountValue = cart.discountPercentage?.div(100)?.times(cart.total ?: 0.0)
                    cart.finalPrice = cart.total?.minus(cart.discountValue ?: 0.0)

                    // Writes the changed fields back to the existing cart row found by
                    // retrieveProductInCart.
                    repository.updateProduct(cart)
                }

                // Reached after either a save or an update, whether or not the quantity now
                // exceeds stock.
                true
            }catch (e: NullPointerException){
                e.printStackTrace()
                // Only NullPointerException is turned into false; any other exception propagates
                // to the caller's coroutine.
                false
            }
        }

    }
}
