/*
 * Signs a client in or up against the server and turns the reply into local state. Each entry
 * method runs on viewModelScope and makes the auth call. It then fetches two lookup lists, credit
 * buyer document types and report types, and stores them through the repository. It persists the
 * returned records with DBFlow and writes the session values (name, email, token, client id, and
 * for login the mode) into DataManager. The ClientData is published last, or null on failure, on
 * login or signup. A UiState.Error follows on uiState whenever an error text exists.
 */
package com.torronix.mindricapp.data.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.data.local.ClientData
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import com.onesignal.OneSignal
import com.raizlabs.android.dbflow.kotlinextensions.save
import com.raizlabs.android.dbflow.sql.language.Delete
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CredentialsViewModel @Inject constructor(
    val repository: TorroNixRepository, val dataManager: DataManager, val apiService: ApiService, val application: Application
) : BaseViewModel<UiState>() {

    /**
     * Holds the last login result; every failure path posts null here, so null doubles as the
     * failure signal.
     */
    private val _login = MutableLiveData<ClientData?>()
    val login: LiveData<ClientData?> get() = _login

    /**
     * Same contract for sign-up, except that a non-2xx HTTP reply posts null here with no error on
     * uiState.
     */
    private val _signup = MutableLiveData<ClientData?>()
    val signup: LiveData<ClientData?> get() = _signup


    /**
     * loggedInMode is stored only when the server accepts the credentials; every failure path sets
     * LOGGED_IN_MODE_NOT_LOGGED_IN instead.
     */
    fun loginServer(email: String, password: String, loggedInMode: LoggedInMode) {
        viewModelScope.launch {
            var loginData: ClientData? = null
            // Starts empty rather than null; the check after the try replaces an empty or null
            // message with the generic text whenever loginData is null, so a success shows
            // nothing.
            var errorMessage: String? = ""

            try {
                // Network calls and DBFlow saves run on the Default dispatcher; the LiveData posts
                // happen only after this block returns.
                withContext(Dispatchers.Default) {
                    val loginHashmap: HashMap<String, Any> = HashMap()
                    loginHashmap["email"] = email
                    loginHashmap["password"] = password


                    // Each async is awaited at once, so login, document types and report types run
                    // one after another. An error thrown by a call surfaces at await and lands in
                    // the catch below.
                    val loginApi = async {
                        apiService.login(loginHashmap)
                    }


                    val response = loginApi.await()
                    // A non-2xx HTTP status skips everything here without setting a message, so
                    // the generic failure text is shown later.
                    if (response.isSuccessful) {
                        val loginResponse = response.body()
                        // Success needs a body, an app-level code of 200 and a dataOne payload; a
                        // 2xx reply carrying code 401, for example, goes to the else branch.
                        if (loginResponse != null && loginResponse.code == HttpsURLConnection.HTTP_OK && loginResponse.dataOne != null) {

                            //Get CreditBuyerDocumentType Data
                            val creditBuyerDocTypeApi = async {
                                // Lookup lists are fetched only after the login itself succeeded.
                                apiService.getCreditBuyerDocumentType()
                            }
                            val responseCreditBuyerDocTypeApi = creditBuyerDocTypeApi.await()

                            //Get ReportTypeList Data
                            val reportTypeApi = async {
                                apiService.getReportTypeList()
                            }
                            val responseReportTypeApi = reportTypeApi.await()

                            // A failed lookup fetch is ignored: nothing is saved for that list and
                            // the login still goes on.
                            if (responseCreditBuyerDocTypeApi.isSuccessful) {
                                val listResponse = responseCreditBuyerDocTypeApi.body()
                                if (listResponse != null && listResponse.code == HttpsURLConnection.HTTP_OK) {
                                    val listData = listResponse.data
                                    if (listData != null) {
                                        repository.saveAllCreditBuyerDocumentTypes(listData)
                                    }
                                }
                            }


                            if (responseReportTypeApi.isSuccessful) {
                                val listResponse = responseReportTypeApi.body()
                                if (listResponse != null && listResponse.code == HttpsURLConnection.HTTP_OK) {
                                    val listData = listResponse.data
                                    if (listData != null) {
                                        repository.saveReportTypeList(listData)
                                    }
                                }
                            }


                            loginData = loginResponse.dataOne

                            // Contacts are saved over the existing rows without clearing the table
                            // first.
                            if (loginData?.creditBuyerContacts?.isNotEmpty() == true) {
                                loginData?.creditBuyerContacts?.forEach {
                                    it.save()
                                }
                            }
                            if (loginData?.creditBuyerDocuments?.isNotEmpty() == true) {
                                // Documents are replaced wholesale: the table is emptied and
                                // refilled, but only when the reply holds at least one document,
                                // so an empty list keeps the old rows.
                                Delete.table(CreditBuyerDocument::class.java)
                                loginData?.creditBuyerDocuments?.forEach {
                                    it.save()
                                }
                            }
                            if (loginData?.creditBuyer != null) {
                                loginData?.creditBuyer?.save()
                            }
                            if (loginData?.orders?.isNotEmpty() == true) {
                                // The orders list may contain null entries; those are skipped.
                                loginData?.orders?.forEach { order ->
                                    if (order != null) {
                                        order.save()
                                    }
                                }
                            }

                            loginData?.clientName?.let { setUsername(it) }
                            loginData?.email?.let { setUserEmail(it) }
                            setLoggedInMode(loggedInMode)
                            // The token is stored only when the reply carries one; otherwise the
                            // previous token stays in DataManager.
                            loginResponse.token?.let { dataManager.setToken(it) }


                            val clientDataForServer = loginData
                            // Builds the local Client row from the same reply.
                            val client = Client()
                            client.address = clientDataForServer?.address
                            client.clientName = clientDataForServer?.clientName
                            client.clientType = clientDataForServer?.clientType
                            client.phoneNumber = clientDataForServer?.phoneNumber
                            client.email = clientDataForServer?.email
                            client.status = clientDataForServer?.status
                            // A missing rating is stored as 0.0.
                            client.ratingValue = clientDataForServer?.ratingValue ?: 0.0
                            // The id may arrive as a String, a Double or an Int
                            client.serverId = when (clientDataForServer?.id) {
                                is String? -> {
                                    (clientDataForServer?.id as String?)?.toInt()
                                }
                                is Double? -> {
                                    (clientDataForServer?.id as Double?)?.toInt()
                                }
                                is Int? -> {
                                    // Branches are tried in order, and a null id already matches
                                    // is String?, yielding null. A String "42" gives 42, and a
                                    // Double 12.9 gives 12 by truncation. A String like "abc"
                                    // throws NumberFormatException, which the catch turns into a
                                    // failed login.
                                    clientDataForServer?.id as Int?
                                }
                                else -> {
                                    // Only a non-null id of another type, for example a Long, ends
                                    // up here as 0.
                                    0
                                }

                            }
                            client.createdDate = clientDataForServer?.createdAt
                            client.city = clientDataForServer?.city
                            // Holds the signed-in Firebase user's uid, or null when no Firebase
                            // user is signed in.
                            client.firebaseId = FirebaseAuth.getInstance().currentUser?.uid
                            clientDataForServer?.creditBuyer?.save()
                            client.save()



                            if (client.clientName != null) dataManager.setUserName(client.clientName!!)
                            if (client.email != null) {
                                dataManager.setUserEmail(client.email!!)
                                // Links the OneSignal push user to this email as its external id;
                                // skipped when the reply has no email.
                                OneSignal.login(client.email!!)
                            }
                            // A null serverId, from a null id, is stored as client id 0.
                            dataManager.setClientId(client.serverId ?: 0)

                        } else {
                            // The server message may be null or empty; either way the generic text
                            // replaces it after the try.
                            errorMessage = loginResponse?.message
                            dataManager.setUserLoggedIn(LoggedInMode.LOGGED_IN_MODE_NOT_LOGGED_IN)
                        }
                    }


                }
            } catch (e: Exception) {
                // Covers network, parsing and database errors alike; the user sees only the
                // generic message.
                e.printStackTrace()
                loginData = null
                errorMessage = "Login failed. Kindly try again"
                dataManager.setUserLoggedIn(LoggedInMode.LOGGED_IN_MODE_NOT_LOGGED_IN)
            }
            // Posted before the error, so login observers see the null result first and uiState
            // receives the message afterwards.
            _login.postValue(loginData)

            if (loginData == null) {
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = "Login failed. Kindly try again"
                }
            }
            if (!errorMessage.isNullOrEmpty()) {
                uiState.postValue(UiState.Error(errorMessage!!))
            }


        }
    }

    /**
     * Sends the caller's form map as is. Unlike loginServer, it stores no contacts, documents or
     * orders and leaves the logged-in mode as it was.
     */
    fun signupServer(signupHashMap: HashMap<String, Any>) {
        viewModelScope.launch {
            var signupData: ClientData? = null
            // Null here, so a non-2xx reply without an exception leaves no message and no error is
            // posted.
            var errorMessage: String? = null
            // Runs on the IO dispatcher, with the try inside the context switch so errors are
            // caught before returning to viewModelScope.
            withContext(Dispatchers.IO) {
                try {
                    val signUpApi = async {
                        apiService.signup(signupHashMap)
                    }
                    val response = signUpApi.await()

                    //Get CreditBuyerDocumentType Data
                    val creditBuyerDocTypeApi = async {
                        // Unlike login, both lookup lists are fetched and saved whether or not the
                        // sign-up itself succeeded.
                        apiService.getCreditBuyerDocumentType()
                    }
                    val responseCreditBuyerDocTypeApi = creditBuyerDocTypeApi.await()

                    //Get ReportTypeList Data
                    val reportTypeApi = async {
                        apiService.getReportTypeList()
                    }
                    val responseReportTypeApi = reportTypeApi.await()


                    if (responseCreditBuyerDocTypeApi.isSuccessful) {
                        val listResponse = responseCreditBuyerDocTypeApi.body()
                        if (listResponse != null && listResponse.code == HttpsURLConnection.HTTP_OK) {
                            val listData = listResponse.data
                            if (listData != null) {
                                repository.saveAllCreditBuyerDocumentTypes(listData)
                            }
                        }
                    }


                    if (responseReportTypeApi.isSuccessful) {
                        val listResponse = responseReportTypeApi.body()
                        if (listResponse != null && listResponse.code == HttpsURLConnection.HTTP_OK) {
                            val listData = listResponse.data
                            if (listData != null) {
                                repository.saveReportTypeList(listData)
                            }
                        }
                    }


                    // Accepts only a body with app-level code 200; any other code posts its
                    // message as the error.
                    if (response.isSuccessful) {
                        val signupResponse = response.body()
                        if (signupResponse != null && signupResponse.code == HttpsURLConnection.HTTP_OK) {
                            signupData = (signupResponse.dataOne)
                            // The token is saved even when dataOne is null, in which case no
                            // client is written and signup receives null without an error.
                            if (signupResponse.token != null) dataManager.setToken(signupResponse.token!!)

                            // The row mapping mirrors loginServer's, apart from ratingValue, which
                            // keeps the Client's own value.
                            if (signupData != null) {
                                val clientDataForServer = signupData
                                val client = Client()
                                client.address = clientDataForServer?.address
                                client.clientName = clientDataForServer?.clientName
                                client.clientType = clientDataForServer?.clientType
                                client.phoneNumber = clientDataForServer?.phoneNumber
                                client.email = clientDataForServer?.email
                                client.status = clientDataForServer?.status
                                // The id may arrive as a String, a Double or an Int
                                client.serverId = when (clientDataForServer?.id) {
                                    is String? -> {
                                        (clientDataForServer?.id as String?)?.toInt()
                                    }
                                    is Double? -> {
                                        (clientDataForServer?.id as Double?)?.toInt()
                                    }
                                    is Int? -> {
                                        // Null ids yield null, numeric strings and doubles are
                                        // converted as in login, and a non-numeric string throws
                                        // into the catch below.
                                        clientDataForServer?.id as Int?
                                    }
                                    else -> {
                                        // A non-null id of any other type becomes 0.
                                        0
                                    }

                                }
                                client.createdDate = clientDataForServer?.createdAt
                                client.city = clientDataForServer?.city
                                client.firebaseId = FirebaseAuth.getInstance().currentUser?.uid
                                clientDataForServer?.creditBuyer?.save()
                                client.save()

                                if (client.clientName != null) dataManager.setUserName(client.clientName!!)
                                if (client.email != null) {
                                    dataManager.setUserEmail(client.email!!)
                                    OneSignal.login(client.email!!)
                                }
                                // A null serverId is stored as client id 0.
                                dataManager.setClientId(client.serverId ?: 0)
                            }

                        } else {
                            // A null or empty server message means no error is posted.
                            errorMessage = signupResponse?.message
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception, including a non-numeric id, leaves signupData null and posts
                    // this message.
                    errorMessage = "Login failed. Kindly try again"
                }
            }
            // Posted after the IO block returns, before any error reaches uiState.
            _signup.postValue(signupData)
            if (!errorMessage.isNullOrEmpty()) {
                uiState.postValue(UiState.Error(errorMessage!!))
            }
        }
    }

    /**
     * Writes the display name to DataManager; loginServer calls it before the Client row is built.
     */
    fun setUsername(username: String) {
        dataManager.setUserName(username)
    }

    /**
     * Writes the email to DataManager without touching the OneSignal link.
     */
    fun setUserEmail(email: String) {
        dataManager.setUserEmail(email)
    }

    /**
     * Records the mode in DataManager; loginServer calls it only after a successful login.
     */
    fun setLoggedInMode(loggedInMode: LoggedInMode) {
        dataManager.setUserLoggedIn(loggedInMode)
    }
}
