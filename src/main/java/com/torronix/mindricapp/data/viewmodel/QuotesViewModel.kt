package com.torronix.mindricapp.data.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.mst.OprDetails
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.OrderUiState
import com.torronix.mindricapp.network.ApiService
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Lists, refreshes, accepts, declines and negotiates the client's quotes (estimates). The work is
 * done by the helper files (AcceptOprIo, DeclineEstimateBlock, NegotiateInBackground,
 * SingleEstimateBlock, RetrieveOprList); results go out through LiveData, where a null position
 * means the action failed.
 */
class QuotesViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService,
    val application: Application
) : BaseViewModel<OrderUiState>() {

    private val _estimateList = MutableLiveData<List<OprSummary>>()
    val estimateList: LiveData<List<OprSummary>> get() = _estimateList

    internal val _orderAccepted = MutableLiveData<Int?>()
    val orderAccepted: LiveData<Int?> get() = _orderAccepted

    internal val _orderRejected = MutableLiveData<Int?>()
    val orderRejected: LiveData<Int?> get() = _orderRejected

    internal val _orderNegotiated = MutableLiveData<Int?>()
    val orderNegotiated: LiveData<Int?> get() = _orderNegotiated

    internal val _oprSummaryFromServer = MutableLiveData<OprSummary?>()
    val oprSummaryFromServer: LiveData<OprSummary?> get() = _oprSummaryFromServer

    suspend fun retrieveQuoteList() {
        _estimateList.postValue(retrieveOprList())
    }

    suspend fun retrieveOprDetailsList(oprCode: String): MutableList<OprDetails> {
        return withContext(Dispatchers.IO) {
            repository.getOprDetails(oprCode)
        }
    }

    /**
     * Replaces the stored quotes with the server's copy (GET oprs/client/{clientId}), as the order
     * sync does, then reloads the list. A failed response or a code other than 200 leaves the
     * tables untouched.
     */
    fun syncOnlyQuoteDetails() {
        viewModelScope.launch {
            try {
                val response = apiService.getPendingEstimates(dataManager.clientId.toString())
                val body = response.body()
                if (response.isSuccessful && body?.code == 200) {
                    withContext(Dispatchers.IO) {
                        Delete.tables(OprSummary::class.java, OprDetails::class.java)
                        body.data?.forEach { oprSummary ->
                            oprSummary.oprDetailsList?.let { oprDetailsList ->
                                // Saved one by one on this thread, so the JSON taken next carries
                                // their row ids for a later negotiation.
                                oprDetailsList.forEach { repository.saveRecord(it) }
                                oprSummary.oprDetailsString = Gson().toJson(oprDetailsList)
                            }
                        }
                        body.data?.let { oprSummaryList ->
                            FlowManager.getDatabaseForTable(OprSummary::class.java).executeTransaction(
                                ProcessModelTransaction.Builder<OprSummary>(OprSummarySaveProcessModel<OprSummary>())
                                    .addAll(oprSummaryList).processListener(null).build()
                            )
                        }
                    }
                }
                retrieveQuoteList()
            } catch (e: Exception) {
                e.printStackTrace()
                uiState.value = OrderUiState.Error(message = "Network Request failed!")
            }
        }
    }

    fun getSingleEstimate(oprCode: String) {
        viewModelScope.launch {
            try {
                SingleEstimateBlock(this@QuotesViewModel, oprCode).execute()
            } catch (e: Exception) {
                e.printStackTrace()
                _oprSummaryFromServer.postValue(null)
            }
        }
    }

    fun acceptOpr(position: Int, oprSummary: OprSummary) {
        viewModelScope.launch {
            try {
                acceptOprIo(oprSummary, position)
            } catch (e: Exception) {
                e.printStackTrace()
                _orderAccepted.postValue(null)
            }
        }
    }

    fun decline(position: Int, oprSummary: OprSummary) {
        viewModelScope.launch {
            try {
                DeclineEstimateBlock(this@QuotesViewModel, oprSummary, position).execute()
            } catch (e: Exception) {
                e.printStackTrace()
                _orderRejected.postValue(null)
            }
        }
    }

    fun negotiate(oprSummary: OprSummary, negotiatedOprList: MutableList<OprDetails>) {
        viewModelScope.launch {
            try {
                negotiateInBackground(negotiatedOprList, oprSummary)
            } catch (e: Exception) {
                e.printStackTrace()
                _orderNegotiated.postValue(null)
            }
        }
    }
}
