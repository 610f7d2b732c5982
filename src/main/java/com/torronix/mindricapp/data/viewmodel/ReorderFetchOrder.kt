/*
 * Requests one order from apiService, sending the integer order ID as a string.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.SingleOrderResponse
import retrofit2.Response

internal suspend fun OrderViewModel.fetchSingleOrder(orderId: Int): Response<SingleOrderResponse> {
    return apiService.getSingleOrder(orderId.toString())
}
