/*
 * Backs the main screen with a Hilt-injected view model that draws on DataManager for user and
 * onboarding flags, on ApiService for product lists, and on DBFlow tables for the stored client. A
 * product request moves from a cold flow on the IO dispatcher into productAltList, first as a
 * loading state and then as a success or error Resource. Logout clears local tables and signs out
 * of Google and Firebase, but only after DataManager reports that its own logout succeeded.
 * Bugfender device strings are sent from an IO coroutine.
 */
package com.torronix.mindricapp.data.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bugfender.sdk.Bugfender
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.general.ProductRequest
import com.torronix.mindricapp.data.database.table.mst.OprDetails
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.database.table.mst.Rating
import com.torronix.mindricapp.data.local.ProductPojoResponse
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import com.torronix.mindricapp.utils.Resource
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.SQLite
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService,
    val application: Application
) : BaseViewModel<UiState>() {

    /**
     * Kept private and exposed only through the read-only rating property, so observers cannot
     * post values.
     */
    private val _rating: MutableLiveData<Rating> = MutableLiveData()
    val rating: LiveData<Rating>
        get() = _rating

    /**
     * Holds the latest product-list state; observers see loading first, then success or error.
     */
    private val _productAltList: MutableLiveData<Resource<ProductPojoResponse>> = MutableLiveData()
    val productAltList: LiveData<Resource<ProductPojoResponse>>
        get() = _productAltList

    /**
     * Any exception from the API call is caught by catch and posted as an error Resource whose
     * message is the exception's toString, so the coroutine does not crash.
     */
    fun retrieveProducts(hashMap: HashMap<String, Any>) {
        viewModelScope.launch {
            _productAltList.postValue(Resource.loading(null))
            retrieveProductList(hashMap)
                .catch { e ->
                    _productAltList.postValue(
                        Resource.error(e.toString(), null)
                    )
                }
                .collect {
                    // Each result is held for 500 ms before it is posted, so loading stays on
                    // screen at least that long after the response arrives.
                    delay(500)
                    _productAltList.postValue(it)
                }
        }
    }

    /**
     * Cold flow: the network call runs only when the flow is collected, and flowOn moves it to IO
     * while the collector stays on viewModelScope's dispatcher. It emits a single success, and
     * failures reach the caller as exceptions.
     */
    fun retrieveProductList(hashMap: HashMap<String, Any>): Flow<Resource<ProductPojoResponse>> {
        return flow {
            emit(Resource.success(data = apiService.getProductListByModeFlow(hashMap)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Falls back to the stored email when no username is stored.
     */
    fun getUsername() = dataManager.userName ?: dataManager.userEmail

    fun getEmail() = dataManager.userEmail

    fun sendBugFenderDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            Bugfender.setDeviceString("username", dataManager.userName)
            Bugfender.setDeviceString("email", dataManager.userEmail)
            Bugfender.setDeviceString("clientid", dataManager.clientId.toString())
        }
    }

    /**
     * Returns DataManager's logout result, and local cleanup runs only when that result is true.
     * If the Context has been collected, context.get() returns null and !! throws a
     * NullPointerException, which is caught below so that the Firebase sign-out still runs.
     */
    fun logoutUser(context: WeakReference<Context>): Boolean {
        val isLoggedOut = dataManager.logoutUser()
        if (isLoggedOut) {
            // Deletes every row of these ten tables, so the next user starts without cached data.
            Delete.tables(
                Client::class.java,
                OprSummary::class.java,
                OprDetails::class.java,
                Order::class.java,
                ProductRequest::class.java,
                OrderDetails::class.java,
                Cart::class.java,
                CreditBuyer::class.java,
                CreditBuyerDocument::class.java,
                ContactPerson::class.java
            )

            //GoogleSign out methods
            try {
                val gso: GoogleSignInOptions =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(
                            context.get()!!.getString(R.string.default_web_client_id)
                        )
                        .requestEmail()
                        .build()
                // signOut returns a Task that is not awaited here, so the Google sign-out may
                // finish after this method returns.
                GoogleSignIn.getClient(context.get()!!, gso).signOut()
            }catch (e:NullPointerException){
                e.printStackTrace()
            }

            Firebase.auth.signOut()
        }
        return isLoggedOut
    }

    /**
     * Returns at most one Client row, and an empty list when the table is empty, for example right
     * after logout.
     */
    fun getClient(): List<Client> {
        return SQLite.select()
            .distinct()
            .from(Client::class.java)
            .limit(1).queryList()
    }

    fun isFirstTime() = dataManager.isFirstTime

    fun isBoarded() = dataManager.isBoarded

    fun setBoarded() {
        dataManager.setBoarded(true)
    }

    fun getLoggedInMode() = dataManager.userLoggedInMode

    fun setFirstTime(isFirstTime: Boolean) {
        dataManager.setFirstTime(isFirstTime)
    }
}
