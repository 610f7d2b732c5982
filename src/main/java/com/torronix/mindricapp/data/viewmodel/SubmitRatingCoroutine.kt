/*
 * Sends an order's rating and review on the IO dispatcher, waits up to two minutes for the reply,
 * and posts whether it succeeded to the model's rating flag.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.mst.OrderDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun submitRatingCoroutine(
    model: OrderViewModel,
    order: OrderDetails?,
    rating: Int,
    ratingComment: String?
) {
  withContext(Dispatchers.IO) {
    // A null order sends null product and order IDs.
    val params = hashMapOf<String, Any?>(
        "product_id" to order?.productID,
        "order_id" to order?.orderID,
        "client_id" to model.dataManager.clientId,
        "rating" to rating,
        "review" to ratingComment,
    )
    val resultDeferred = async {
      @Suppress("UNCHECKED_CAST")
      model.apiService.submitRating(params as HashMap<String, Any>)
    }
    // On timeout this throws, so no result is posted.
    val result = withTimeout(120_000L) {
      resultDeferred.await()
    }

    if (result.isSuccessful) {
      val response = result.body()
      withContext(Dispatchers.Main) {
        // True only when the HTTP call succeeded and the body code is 200.
        model._ratingSubmitted.postValue(response?.code == 200)
      }
    } else {
      withContext(Dispatchers.Main) {
        model._ratingSubmitted.postValue(false)
      }
    }
  }
}
