/*
 * Requests the client whose id is the data manager's client id.
 */
package com.torronix.mindricapp.data.viewmodel

suspend fun CheckoutViewModel.fetchCreditBuyerClient() = apiService.getClient(dataManager.clientId.toString())
