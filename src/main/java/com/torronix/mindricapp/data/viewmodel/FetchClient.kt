/*
 * Requests the client from the API using the data manager's client id converted to a string.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.local.ClientSingleResponse
import retrofit2.Response

internal suspend fun OrderViewModel.fetchClient(): Response<ClientSingleResponse> =
    apiService.getClient(dataManager.clientId.toString())
