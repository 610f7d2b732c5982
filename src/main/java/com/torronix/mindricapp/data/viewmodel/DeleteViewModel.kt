/*
 * Asks the API to delete the account for the data manager's client id and publishes the outcome on
 * deleteAccount as true or false. The request runs on the IO dispatcher with a 30-second limit.
 * Any exception, a timeout included, posts false.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.HomeUiState
import com.torronix.mindricapp.network.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Deletes the client account and reports whether it succeeded.
 */
class DeleteViewModel @Inject constructor(
    val repository: TorroNixRepository,
    val dataManager: DataManager,
    val apiService: ApiService
) :
    BaseViewModel<HomeUiState>() {
    private val _deleteAccount: MutableLiveData<Boolean> = MutableLiveData()
    val deleteAccount: LiveData<Boolean>
        get() = _deleteAccount

    fun deleteAccount(){
        viewModelScope.launch {
            try {
                coroutineScope {
                    val dataResult = withContext(Dispatchers.IO){
                        val job = async {
                            apiService.deleteClientAccount(
                                "${dataManager.clientId}"
                            )
                        }
                        // After 30000 ms this throws a timeout exception and cancels the request
                        // job. The catch below handles it and posts false.
                        val response = withTimeout(30000){
                            job.await()
                        }
                        // Both checks must pass: an HTTP 2xx with a null body gives a null code,
                        // which is not 200, so the result is false.
                        response.isSuccessful && response.body()?.code == 200
                    }
                    // postValue is safe from any thread and hands the value to observers on the
                    // main thread.
                    _deleteAccount.postValue(dataResult)
                }
            }catch (e:Exception){
                e.printStackTrace()
                _deleteAccount.postValue(false)
            }
        }
    }
}
