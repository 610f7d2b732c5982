/*
 * Fetches product data for all cart items concurrently, then rewrites each item's prices, total,
 * discount, final price and stock from its response. Every item, updated or not, is appended to
 * the caller's list. Items are changed in place. If any request throws, coroutineScope cancels the
 * rest and rethrows.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Cart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun CheckoutViewModel.updateCartProductInformationBlock(
    data: List<Cart>,
    isBuyerCreditBuyer: Boolean,
    updatedCartList: MutableList<Cart>
) {
    // fire all requests with coroutineScope and pick them as results only when all of them are over.
    coroutineScope {
        val tasks = data.map { cart ->
            async {
                val productCode = cart.productCode
                val resp = apiService.getSingleProduct(productCode.toString())
                Pair(cart, resp)
            }
        }

        // awaitAll keeps input order, so updatedCartList follows the order of data.
        val results = tasks.awaitAll()
        for ((cart, resp) in results) {
            if (resp.isSuccessful && resp.body()?.code == 200) {
                val product = resp.body()?.singleProductItem
                if (product != null) {
                    // A null server price keeps the existing cart value.
                    cart.price = product.priceForAllClients ?: cart.price
                    cart.creditBuyerPrice = product.priceForCreditBuyers ?: cart.creditBuyerPrice
                    // The price matching the buyer type is multiplied by quantity, or by 1 if
                    // quantity is null. For example, 25.0 × 4 gives 100.0. A null price makes
                    // total null.
                    cart.total =
                        (if (isBuyerCreditBuyer) product.priceForCreditBuyers else product.priceForAllClients)?.times(
                            cart.quantity ?: 1
                        )
                    // For example, 10 percent of 100.0 gives a discount of 10.0 and a finalPrice
                    // of 90.0.
                    cart.discountValue =
                        cart.discountPercentage?.div(100)?.times(cart.total ?: 0.0)
                    cart.finalPrice = cart.total?.minus((cart.discountValue ?: 0.0))
                    // Stock comes from the first stock entry, or 0 if there is none.
                    cart.productStock = product.stock?.firstOrNull()?.quantity ?: 0
                }
            }
            // Items with a failed response or no product are still added, unchanged.
            updatedCartList.add(cart)
        }
    }
}
