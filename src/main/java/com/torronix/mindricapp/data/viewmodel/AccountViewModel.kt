/*
 * Backs an account screen: editable profile fields and read-only result streams let views observe
 * client, credit buyer, contact person and document data. Each public action launches a coroutine
 * in viewModelScope and delegates the work to a helper, either on the IO dispatcher or inside
 * coroutineScope so that its failures reach the local catch. Helpers that receive this view model
 * fill the internal mutable LiveData, and the public getters expose those values to observers.
 * Failures are printed and, for signup, contact update, client update and report download,
 * reported as null or false on the matching stream.
 */
package com.torronix.mindricapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import com.raizlabs.android.dbflow.config.FlowManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService
) : BaseViewModel<UiState>() {
    /**
     * MediatorLiveData typed as MutableLiveData so views can both observe and write these fields;
     * getUserData fills them from the first stored client.
     */
    val name: MutableLiveData<String?> = MediatorLiveData<String?>()
    val address: MutableLiveData<String?> = MediatorLiveData<String?>()
    val city: MutableLiveData<String?> = MediatorLiveData<String?>()
    val phoneNumber: MutableLiveData<String?> = MediatorLiveData<String?>()
    val email: MutableLiveData<String?> = MediatorLiveData<String?>()
    val ghanaPost: MutableLiveData<String?> = MediatorLiveData<String?>()

    /**
     * Stays null until getUserData finds at least one client row.
     */
    var client: Client? = null
    internal val _contactPersonList = MutableLiveData<List<ContactPerson?>?>()
    internal val _creditBuyerDocumentList = MutableLiveData<List<CreditBuyerDocument?>?>()
    private val _creditBuyerList = MutableLiveData<List<CreditBuyer?>?>()

    private val _editMode = MutableLiveData<Boolean?>()

    internal val _updateComplete = MutableLiveData<Boolean?>()
    internal val _updateContactPerson = MutableLiveData<Boolean?>()
    internal val _documentDownloadComplete = MutableLiveData<Boolean?>()
    internal val _reportDownloadPath = MutableLiveData<String?>()
    /**
     * Carries the signed-up CreditBuyer on success and null when signupCreditBuyer catches an
     * exception.
     */
    internal val _creditBuyerSignup: MutableLiveData<CreditBuyer?> = MutableLiveData<CreditBuyer?>()

    val contactPersonList: LiveData<List<ContactPerson?>?>
        get() = _contactPersonList

    val creditBuyerDocumentList: LiveData<List<CreditBuyerDocument?>?>
        get() = _creditBuyerDocumentList


    fun getCreditBuyerList(): LiveData<List<CreditBuyer?>?> {
        return _creditBuyerList
    }

    fun getEditMode(): LiveData<Boolean?> {
        return _editMode
    }

    val updateComplete: LiveData<Boolean?>
        get() = _updateComplete

    val updateContactPerson: LiveData<Boolean?>
        get() = _updateContactPerson

    /**
     * Exposes _documentDownloadComplete, which downloadReport sets to false when the download
     * throws.
     */
    val reportDownloadComplete: LiveData<Boolean?>
        get() = _documentDownloadComplete

    val reportDownloadPath: LiveData<String?>
        get() = _reportDownloadPath

    val creditBuyerSignup: LiveData<CreditBuyer?>
        get() = _creditBuyerSignup

        fun onEdit() {
        // Treats null as false, so the first toggle gives true; init has already set the value to
        // false.
        _editMode.value = _editMode.value != true
    }



    fun retrieveContactPersons() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadContactPersons()
            }
        }
    }

    /**
     * Held here between screens; the list is mutable but exposed under the read-only List type.
     */
    var creditBuyerDocumentSignupList: List<CreditBuyerDocument?> = mutableListOf<CreditBuyerDocument?>()

    fun getUsername(): String {
        // Falls back to the stored email when no user name is saved.
        return dataManager.userName ?: dataManager.userEmail
    }

    fun signupCreditBuyer(
        ghanaPosts: String,
        documentList: List<CreditBuyerDocument>,
        contactPersonList: List<ContactPerson>,
        geoCoordinates: String
    ){
        viewModelScope.launch {
            try {
                coroutineScope {
                    signupCreditBuyerInBackground(
                        documentList,
                        ghanaPosts,
                        geoCoordinates,
                        contactPersonList
                    )
                }

            } catch (e: Exception){
                e.printStackTrace()
                // Runs on the main dispatcher that viewModelScope uses, so setting value directly
                // is allowed.
                _creditBuyerSignup.value = null
            }
        }
    }

    fun updateContactPerson(contactPerson: ContactPerson) {
        viewModelScope.launch {
            try {
                // coroutineScope rethrows any failure from the helper, so the catch below reports
                // false.
                coroutineScope { updateContactPersonWithTimeout(this@AccountViewModel, contactPerson) }
            } catch (e: Exception) {
                e.printStackTrace()
                _updateContactPerson.setValue(false)
            }
        }
    }

    fun setBuyerType(buyerType: String) {
        dataManager.setBuyerType(buyerType)
    }

    fun retrieveCreditBuyerDocumentDetails() {
        viewModelScope.launch {

            try {
                coroutineScope { loadCreditBuyerDocuments() }

            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun retrieveCreditBuyerLocal(){
        viewModelScope.launch {
            val creditBuyers = withContext(Dispatchers.IO) {
                loadCreditBuyerLocal()
            }

            // Only the first record's GPS code is shown; with an empty list the field keeps its
            // old value, but the empty list is still published.
            if(creditBuyers.isNotEmpty()) {
                ghanaPost.value = creditBuyers[0].ghanapostGps ?: ""
            }
            _creditBuyerList.postValue(creditBuyers)
        }
    }

    internal fun retrieveCreditBuyerServer() {
        viewModelScope.launch {
            try {
                coroutineScope {
                    // A fresh retrieval object is built for each call and given this view model so
                    // that it can publish results.
                    CreditBuyerServerRetrieval(this@AccountViewModel).retrieve()
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    init {
        // _editMode is declared above this block, so it already exists when the block runs and
        // starts the toggle at false.
        _editMode.value = false
    }

    fun getUserData(){
        viewModelScope.launch {
            val userData = withContext(Dispatchers.IO) {
                clientList(this@AccountViewModel)
            }
            // With no rows, the fields keep their previous values and client stays null.
            if(userData.isNotEmpty()){

                client = userData[0]

                name.value = client?.clientName ?: ""
                address.value = client?.address ?: ""
                city.value = client?.city ?: ""
                phoneNumber.value = client?.phoneNumber ?: ""
                address.value = client?.address ?: ""
                // A client without an email shows the account email stored in dataManager.
                email.value = client?.email ?: dataManager.userEmail
            }

            // Server sync runs after the local read whether or not a client was found; this block
            // has no catch.
            coroutineScope {
                syncUserData(this@AccountViewModel)
            }

        }
    }

    fun updateClientData(
        contactPersonList: List<ContactPerson?>,
        creditBuyerDocumentList: List<CreditBuyerDocument?>,
        contextWeakReference: WeakReference<Context>,
        lifecycleOwnerWeakReference: WeakReference<LifecycleOwner>
    ){
        viewModelScope.launch {
            try {
                // A mutable flag holder passed into the helper so that it can record whether the
                // update happened.
                val isUpdated = Ref.BooleanRef()
                coroutineScope {
                    updateClientDataOnIo(this@AccountViewModel, contactPersonList, isUpdated)
                }

            }catch (e: Exception){
                e.printStackTrace()
                // A request that throws reports false here, explicitly switched to the main
                // thread; the response paths report from updateClientDataOnIo.
                withContext(Dispatchers.Main){
                    updateClientDataComplete(false)
                }

            }
        }

    }

    fun downloadReport(
        context: WeakReference<Context>,
        fileUrl: String
    ){
        viewModelScope.launch {
            try {
                coroutineScope {
                    downloadReportDocument(fileUrl,context)
                }
            }
            catch (e: Exception){
                // postValue is used, so observers see false once the main thread handles it.
                _documentDownloadComplete.postValue(false)
                e.printStackTrace()
            }
        }
    }

    fun setEditMode(isEditMode: Boolean) {
        _editMode.value = isEditMode
    }

    fun saveContactPerson(contactPerson: ContactPerson){
        // Saves synchronously through DBFlow's model adapter on the caller's thread, outside any
        // coroutine.
        FlowManager.getWritableDatabaseForTable(ContactPerson::class.java).let { wrapper ->
            FlowManager.getModelAdapter(ContactPerson::class.java)
                .save(contactPerson,wrapper)
        }
    }


}
