/*
 * Requests the client whose id is the data manager's client id.
 */
package com.torronix.mindricapp.data.viewmodel

suspend fun CheckoutViewModel.fetchSignupClient() = apiService.getClient(dataManager.clientId.toString())
