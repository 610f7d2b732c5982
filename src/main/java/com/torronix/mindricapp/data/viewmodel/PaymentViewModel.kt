/*
 * Builds a payment request JSON from the stored client and user details plus the given order and
 * amount. It Base64-encodes the request off the main thread and publishes the encoded string
 * through LiveData. Observers receive null when building or encoding fails.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import com.torronix.mindricapp.utils.AndroidUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentViewModel @Inject constructor(val repository: TorroNixRepository, val dataManager: DataManager, val apiService: ApiService) : BaseViewModel<UiState>() {
    private val _paymentObjectProcessed = MutableLiveData<String>()
    val paymentObjectProcessed: LiveData<String> get() = _paymentObjectProcessed

    /**
     * When isOnAccount is true, order_type is "account"; otherwise the field is sent as an empty
     * string.
     */
    fun processPaymentObject(orderNumber: Int, amountToPay: Double, isOnAccount:Boolean = false) {
        viewModelScope.launch {
            try {
                val encodedId = withContext(Dispatchers.IO) {  //convert to background thread
                    val requestObject = JsonObject()
                    requestObject.addProperty("client_id", dataManager.clientId)
                    requestObject.addProperty("order_id", orderNumber)
                    requestObject.addProperty("paid_amount", amountToPay)
                    requestObject.addProperty("email", dataManager.userEmail)
                    if (isOnAccount)
                        requestObject.addProperty("order_type", "account")
                    else requestObject.addProperty("order_type", "")
                    AndroidUtils.stringToBase64String(requestObject.toString())
                }
                // viewModelScope resumes on the main dispatcher, so value is set directly rather
                // than through postValue.
                _paymentObjectProcessed.value =encodedId
            } catch (e: Exception) {
                // Any exception, including one from reading dataManager, reaches observers as
                // null.
                _paymentObjectProcessed.value = null
            }
        }
    }

}
