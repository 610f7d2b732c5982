/*
 * Requests a client's orders through the model's API service, sending the ID as text.
 */
package com.torronix.mindricapp.data.viewmodel

suspend fun fetchAllOrders(model: OrderViewModel, clientID: Int?) =
  model.apiService.getAllOrders(clientID.toString())
