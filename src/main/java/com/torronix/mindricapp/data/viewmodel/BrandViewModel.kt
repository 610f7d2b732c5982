/*
 * Loads featured brands and per-brand product pages for the UI, publishing results through
 * LiveData and failures through the inherited uiState. Featured brands are read from the local
 * store first and fetched from the API only when the cache is empty or a refresh is requested; a
 * non-empty server result is saved back to the store. Product pages always come from the API,
 * using the same request parameters for a first load and for further pages. The two product
 * methods differ only in which LiveData they post to. Every network and database call runs on
 * Dispatchers.IO, while the posting and uiState updates happen back in viewModelScope.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.mst.Brand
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrandViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService,
) : BaseViewModel<UiState>() {

    /**
     * Holds either the cached brands or the server brands that replaced them.
     */
    private val _featuredBrandList = MutableLiveData<List<Brand>>()
    val featuredBrandList: LiveData<List<Brand>> get() = _featuredBrandList

    /**
     * Receives the result of retrieveBrandProductList, while loadMoreProductList receives later
     * pages, so observers can tell a fresh load from an added page.
     */
    private val _brandProductList = MutableLiveData<List<DataItem>>()
    val brandProductList: LiveData<List<DataItem>> get() = _brandProductList

    private val _loadMoreProductList = MutableLiveData<List<DataItem>>()
    val loadMoreProductList: LiveData<List<DataItem>>
        get() = _loadMoreProductList

    /**
     * Example: with fromServer false and five cached brands, those five are posted and the API is
     * never called. With fromServer true, a non-empty server list is stored and posted instead. An
     * empty or failed reply leaves the cached list in place.
     */
    fun retrieveFeaturedBrandList(fromServer: Boolean) {
        viewModelScope.launch {
            try {
                var errorString = ""
                // Starts as the cached list, so something is still posted when the server call
                // fails or returns nothing.
                var responseRemote: List<Brand> = withContext(Dispatchers.IO) {
                    repository.getLocalFeaturedBrandFromDB()
                }
                coroutineScope {
                    withContext(Dispatchers.IO) {
                        // Cached brands are enough unless a refresh from the server is requested
                        if (!fromServer && responseRemote.isNotEmpty()) {
                            // Only leaves the IO block; the post below still runs with the cached
                            // list.
                            return@withContext
                        }
                        val response = async {
                            apiService.getBrandList()
                        }
                        val data = response.await()
                        if (data.isSuccessful) {
                            val responseLogin = data.body()
                            // A missing body or any code other than 200 is reported as an error,
                            // but the cached list is still posted.
                            if (responseLogin != null && responseLogin.code == 200) {
                                // An empty server list is neither stored nor reported as an error.
                                if (responseLogin!!.data != null && responseLogin.data!!.isNotEmpty()) {
                                    repository.insertInBulkFeaturedBrand(responseLogin.data!!)
                                    responseRemote = responseLogin.data!!
                                }
                            } else {
                                errorString = "Couldn't retrieve records"
                            }
                        } else {
                            errorString = "Network Request failed!"
                        }
                    }
                    // postValue is used because the value may be set from any thread; uiState is
                    // set directly since this code runs back on the viewModelScope dispatcher.
                    _featuredBrandList.postValue(responseRemote)
                    if (errorString.isNotEmpty()) {
                        uiState.value = UiState.Error(errorString)
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one from the local read, sets an error but posts
                // nothing to featuredBrandList.
                e.printStackTrace()
                uiState.value = UiState.Error("Network Request failed!")
            }
        }
    }

    /**
     * Runs on the caller's thread, with no coroutine or dispatcher switch.
     */
    fun findBrandByServerID(server: Int): Brand {
        return repository.findBrandByServerID(server)
    }

    /**
     * Example: page 2, limit 20 and brand 7 send page=2, limit=20, an empty search_param, the LIST
     * mode, the BRAND filter and id=7. A list is always posted, and it is empty when nothing
     * usable comes back.
     */
    fun retrieveBrandProductList(
        pageNumber: Int,
        pageLimit: Int,
        brandID: Int
    ) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    var errorString = ""
                    var responseRemote: List<DataItem> = arrayListOf()
                    withContext(Dispatchers.IO) {
                        val params = HashMap<String, Any>()
                        params["page"] = pageNumber
                        params["limit"] = pageLimit
                        params["search_param"] = ""
                        params["mode"] = ProductSearchMode.LIST.type
                        params["filter"] = ProductSearchFilter.BRAND.type
                        params["id"] = brandID
                        val response =
                            async {
                                apiService.getProductListByMode(
                                    params
                                )
                            }
                        val data = response.await()
                        // When isSuccessful is false no error string is set, so an empty list is
                        // posted and uiState is left unchanged.
                        if (data.isSuccessful) {
                            val responseLogin = data.body()
                            if (responseLogin != null && responseLogin.code == 200) {
                                if (responseLogin!!.data != null && responseLogin.data!!.isNotEmpty()) {
                                    responseRemote = responseLogin.data!!
                                }
                            } else {
                                errorString = "Couldn't retrieve records"
                            }
                        }
                    }
                    // Posted even when empty, so observers are notified on every request.
                    _brandProductList.postValue(responseRemote)
                    if (errorString.isNotEmpty()) {
                        uiState.value = UiState.Error(errorString)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are printed and reported through uiState, and an empty list is posted.
                e.printStackTrace()
                _brandProductList.postValue(ArrayList())
                uiState.value = UiState.Error("Network Request failed!")
            }
        }
    }

    /**
     * Sends the same parameters as retrieveBrandProductList but posts to loadMoreProductList,
     * leaving brandProductList untouched.
     */
    fun loadMoreBrandProductList(
        pageNumber: Int,
        pageLimit: Int,
        brandID: Int
    ) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    var errorString = ""
                    var responseRemote: List<DataItem> = ArrayList()
                    withContext(Dispatchers.IO) {
                        val params = HashMap<String, Any>()
                        params["page"] = pageNumber
                        params["limit"] = pageLimit
                        params["search_param"] = ""
                        params["mode"] = ProductSearchMode.LIST.type
                        params["filter"] = ProductSearchFilter.BRAND.type
                        params["id"] = brandID
                        val response =
                            async {
                                apiService.getProductListByMode(
                                    params
                                )
                            }
                        val data = response.await()
                        // As in the first-page load, an unsuccessful HTTP response posts an empty
                        // page without setting an error.
                        if (data.isSuccessful) {
                            val responseLogin = data.body()
                            if (responseLogin != null && responseLogin.code == 200) {
                                if (responseLogin!!.data != null && responseLogin.data!!.isNotEmpty()) {
                                    responseRemote = responseLogin.data!!
                                }
                            } else {
                                errorString = "Couldn't retrieve records"
                            }
                        }
                    }
                    _loadMoreProductList.postValue(responseRemote)
                    if (errorString.isNotEmpty()) {
                        uiState.value = UiState.Error(errorString)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Posts an empty page so observers waiting for this page still get a value.
                _loadMoreProductList.postValue(ArrayList())
                uiState.value = UiState.Error("Network Request failed!")
            }
        }
    }
}
