/*
 * Passes the credit buyer parameter map unchanged to the API service's applyCreditBuyer call.
 */
package com.torronix.mindricapp.data.viewmodel

internal suspend fun CheckoutViewModel.applyCreditBuyer(params: HashMap<String, Any>) = apiService.applyCreditBuyer(params)
