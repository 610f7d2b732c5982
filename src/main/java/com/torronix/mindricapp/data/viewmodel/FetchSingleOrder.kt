/*
 * Requests one order from the API service, passing the order ID as a string.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.SingleOrderResponse
import retrofit2.Response

suspend fun OrderViewModel.fetchSingleOrder(orderId: Int): Response<SingleOrderResponse> {
    return apiService.getSingleOrder("$orderId",)
}
