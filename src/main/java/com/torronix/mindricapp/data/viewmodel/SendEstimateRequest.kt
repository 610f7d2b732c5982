/*
 * Passes the request map straight to apiService.requestEstimate and returns its Retrofit response
 * unchanged.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.CreateEstimateResponse
import retrofit2.Response

internal suspend fun CheckoutViewModel.sendEstimateRequest(
    hashMap: HashMap<String, Any>
): Response<CreateEstimateResponse> {
    return apiService.requestEstimate(hashMap)
}
