/*
 * Sends the cancellation map to the API's cancelQuoteRequest call and returns the raw HTTP
 * response.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.NetworkResponse
import retrofit2.Response

suspend fun OrderViewModel.sendOrderCancellation(map: HashMap<String, Any>): Response<NetworkResponse> {
    return  apiService.cancelQuoteRequest(map)
}
