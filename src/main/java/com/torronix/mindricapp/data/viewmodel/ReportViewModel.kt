/*
 * Holds the report screen's state: it loads report types and requested reports, sends new report
 * requests, downloads report files to disk, and filters report lists by status. Each public method
 * launches a coroutine in viewModelScope, does network and repository work on background
 * dispatchers, and posts the outcome to a LiveData or the shared flow. Lists fetched from the
 * server are saved through the repository and then read back, so observers receive repository
 * contents rather than raw responses. The four network-backed methods catch any exception and post
 * a fallback value, which is false or an empty collection.
 */
package com.torronix.mindricapp.data.viewmodel

import android.content.Context
import android.util.Log
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Reports
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import com.torronix.mindricapp.utils.WriteResponseBodyToDisk
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies are supplied by injection; dataManager provides the client id sent with report
 * requests and report list queries.
 */
class ReportViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService
) : BaseViewModel<UiState>() {

    /**
     * Private mutable holders written only by this class through postValue; the read-only getters
     * below expose them to observers.
     */
    private val _requestedReportList = MutableLiveData<List<Reports>>()
    private val _reportTypeList = MutableLiveData<HashMap<String, Int>>()
    private val _reportDownloadComplete = MutableLiveData<Boolean>()
    private val _reportRequestAdd = MutableLiveData<Boolean>()
    private val _reportDownloadPath = MutableLiveData<String>()
    private val _readyReportsCount = MutableLiveData<Int>()

    /**
     * Has no replay, so a filtered list emitted while nothing collects is dropped; it is nullable
     * because a null input list is emitted as null.
     */
    private val _requestedReportListSharedFlow = MutableSharedFlow<List<Reports>?>()
    val filteredReportListSharedFlow = _requestedReportListSharedFlow.asSharedFlow()

    val requestedReportList: LiveData<List<Reports>>
        get() = _requestedReportList
    val reportTypeList: LiveData<HashMap<String, Int>>
        get() = _reportTypeList
    val reportDownloadComplete: LiveData<Boolean>
        get() = _reportDownloadComplete
    val reportRequestAdd: LiveData<Boolean>
        get() = _reportRequestAdd
    val reportDownloadPath: LiveData<String>
        get() = _reportDownloadPath
    val readyReportsCount: LiveData<Int>
        get() = _readyReportsCount

    /**
     * The context is held weakly, so it may already be cleared when the writer is built. The file
     * name is guessed from the URL, for example a URL ending in /report.pdf gives report.pdf.
     */
    fun downloadReport(context: WeakReference<Context>, fileUrl: String) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val writtenToDisk = withContext(Dispatchers.IO) {
                        var wasSuccessful = false

                        // Runs in the IO context, and await returns the response before the
                        // success check below.
                        async {
                            apiService.downloadFileWithFixedUrl(fileUrl)
                        }.await().apply {
                            if (isSuccessful) {

                                //DOWNLOAD
                                var writeResponseBodyToDisk: WriteResponseBodyToDisk? = null
                                // A successful response with a null body leaves the writer null,
                                // so wasSuccessful stays false.
                                body()?.let { responseBody ->
                                    writeResponseBodyToDisk =
                                        WriteResponseBodyToDisk(
                                            responseBody,
                                            URLUtil.guessFileName(fileUrl, null, null),
                                            context.get()
                                        )
                                }

                                wasSuccessful =
                                    writeResponseBodyToDisk?.writeResponseBodyToDisk() ?: false

                                // The path is set only for an HTTP success, and to an empty string
                                // if writing failed. It is posted before the completion flag, so
                                // an observer of the flag can read it.
                                withContext(Dispatchers.Main) {
                                    _reportDownloadPath.postValue(
                                        if (wasSuccessful)
                                            writeResponseBodyToDisk?.localPath ?: ""
                                        else
                                            ""
                                    )
                                }

                                Log.d(
                                    "Report download",
                                    "file download was a success? $wasSuccessful"
                                )
                            }
                        }

                        // The value of this block; it stays false when the HTTP response was not
                        // successful, and in that case no path is posted.
                        wasSuccessful
                    }

                    _reportDownloadComplete.postValue(writtenToDisk)
                }
            } catch (e: Exception) {
                _reportDownloadComplete.postValue(false)
                e.printStackTrace()
            }
        }
    }

    /**
     * With fromServer false, only the local map is read. With true, the server list is saved
     * first, but the local map is read and posted even when the request fails.
     */
    fun retrieveReportTypeList(fromServer: Boolean = false) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val reportTypeList = withContext(Dispatchers.IO) {
                        if (fromServer) {
                            async {
                                apiService.getReportTypeList()
                            }.await().apply {
                                if (isSuccessful) {
                                    body()?.apply {
                                        // The body's own code must be 200 as well as the HTTP
                                        // status being successful; otherwise nothing is saved.
                                        if (code == 200) {
                                            data?.apply {
                                                // saveList is called inside with(repository), which
                                                // puts it in scope as a member extension of the
                                                // repository.
                                                with(repository) { this@apply.saveList() }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        repository.retrieveReportTypeMap()
                    }

                    _reportTypeList.postValue(reportTypeList)
                }
            } catch (e: Exception) {
                // Any exception posts an empty map, so observers never keep waiting for a value.
                _reportTypeList.postValue(hashMapOf())
                e.printStackTrace()
            }
        }
    }

    /**
     * The result flag depends only on the body's code field. A null body gives null, which is not
     * 200, so false is posted.
     */
    fun postReportRequest(reportTypeId: Int, dateFrom: String, dateTo: String) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    async {
                        apiService.postReportRequest(
                            hashMapOf(
                                "client_id" to dataManager.clientId,
                                "report_type" to reportTypeId,
                                "date_from" to dateFrom,
                                "date_to" to dateTo
                            )
                        )
                    }.await().apply {
                        val responseCode = body()?.code
                        _reportRequestAdd.postValue(responseCode == 200)
                    }
                }
            } catch (e: Exception) {
                _reportRequestAdd.postValue(false)
                e.printStackTrace()
            }
        }
    }

    /**
     * With retrieveLocalFirst, the cached list is posted first so the screen can show it while the
     * network call runs. The refreshed list is posted after that.
     */
    fun retrieveRequestedReportList(retrieveLocalFirst: Boolean = true) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    var reportList: MutableList<Reports> = mutableListOf()

                    if (retrieveLocalFirst)
                        _requestedReportList.postValue(
                            withContext(Dispatchers.Default) {
                                repository.retrieveReportList()
                            }
                        )

                    _requestedReportList.postValue(
                        withContext(Dispatchers.Default) {
                            async {
                                apiService.getRequestedReportList(dataManager.clientId.toString())
                            }.await().apply {
                                if (isSuccessful) {
                                    body()?.apply {
                                        if (code == 200) {
                                            data?.apply {
                                                // An empty server list is not saved, so the
                                                // previously cached reports are read back and posted
                                                // unchanged.
                                                if (isNotEmpty()) {
                                                    reportList = toMutableList()
                                                    with(repository) { reportList.saveList() }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Always reads from the repository after the request, so a failed
                            // request still posts the cached list.
                            repository.retrieveReportList()
                        }
                    )
                }
            } catch (e: Exception) {
                // On an exception, an empty list is posted and replaces any cached list posted
                // earlier.
                _requestedReportList.postValue(mutableListOf())
                e.printStackTrace()
            }
        }
    }

    /**
     * Counts reports whose status matches "complete" ignoring case; a null list counts as 0. There
     * is no catch here, unlike the network methods.
     */
    fun getReadyReportCount(reportList: List<Reports>?) {
        viewModelScope.launch {
            val filteredList =
                processFilter(reportList, "complete")
            _readyReportsCount.postValue(filteredList?.size ?: 0)
        }
    }

    fun filterList(reportList: List<Reports>?, filterBy: String) {
        viewModelScope.launch {
            val filteredList =
                processFilter(reportList, filterBy)
            // Emits a mutable copy of the filtered list, and emit suspends until any active
            // collectors receive it.
            _requestedReportListSharedFlow.emit(filteredList?.toMutableList())
        }
    }

    /**
     * Matching ignores case. For example, statuses Complete, pending and COMPLETE filtered by
     * "complete" give two reports. A null list returns null, and an empty list returns an empty
     * list.
     */
    private suspend fun processFilter(reportList: List<Reports>?, filterBy: String):
            List<Reports>? {
        return withContext(context = Dispatchers.Default) {
            reportList?.filter { reports -> reports.status.equals(filterBy, ignoreCase = true) }
        }
    }
}
