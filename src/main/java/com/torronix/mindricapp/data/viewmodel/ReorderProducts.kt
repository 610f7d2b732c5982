/*
 * Copies the line items of a past order into the cart. The order is fetched in a child coroutine
 * and awaited under a timeout. The code then checks HTTP success, a body code of 200, a present
 * dataOne and non-empty orderDetails. A failed check calls postReorderError; otherwise each detail
 * is saved as a Cart row and postReorderSuccess runs on the main thread.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Cart
import com.raizlabs.android.dbflow.sql.language.Delete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import com.torronix.mindricapp.utils.Constants

internal suspend fun OrderViewModel.reorderProducts(clearCart: Boolean, orderId: Int) =
    coroutineScope {
            // Waits at most one minute for the order to arrive
            val response = async { fetchSingleOrder(orderId) }.let {
                // When the minute passes, withTimeout throws TimeoutCancellationException, which
                // leaves this function without posting either result.
                withTimeout(60_000) {
                    awaitOrder(it)
                }
            }

            if (response.isSuccessful) {
                val body = response.body()
                if (body?.code == 200) {
                    body.dataOne?.let {
                        if (it.orderDetails.isNullOrEmpty().not()) {
                            if (clearCart) {
                                // The cart is cleared only after the order proved non-empty, so a
                                // failed fetch keeps the existing cart.
                                Delete.table(Cart::class.java)
                            }
                            it.orderDetails
                                ?.forEach { detail ->
                                    val cart = Cart().apply {
                                        productName = detail.product?.productName
                                        productImage =
                                            "${Constants.BASE_URL}${detail.product?.images?.getOrNull(0)?.image}"
                                        productCode = detail.productID
                                        productDescription =
                                            detail.product?.productDescription
                                        price = detail.unitPrice?.toDouble() ?: 0.0
                                        quantity = detail.quantity
                                        total = detail.totalPrice
                                        discountPercentage = detail.discountPercentage
                                        discountValue = detail.discount
                                        finalPrice = detail.finalPrice

                                    }

                                    repository.saveProduct(cart)
                                }

                            // Only the success post is moved to the main thread; the error posts
                            // run on the current dispatcher.
                            withContext(Dispatchers.Main) {
                                postReorderSuccess()
                            }
                        } else {
                            postReorderError()
                        }
                    } ?: postReorderError()
                } else {
                    postReorderError()
                }
            } else {
                postReorderError()
            }
    }
