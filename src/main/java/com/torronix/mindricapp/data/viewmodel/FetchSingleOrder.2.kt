package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.SingleOrderResponse

/**
 * The numeric order id is sent as its decimal string form.
 */
internal suspend fun OrderViewModel.fetchSingleOrder(
    orderId: Int
): retrofit2.Response<SingleOrderResponse> =
    apiService.getSingleOrder(orderId.toString())
