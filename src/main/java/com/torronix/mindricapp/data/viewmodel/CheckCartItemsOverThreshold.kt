/*
 * Collects the names of cart items whose quantity exceeds current stock and posts them as one
 * string. On the IO dispatcher it waits a second, refreshes product data through the view model,
 * checks each item, and then posts from Main.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Cart

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/* Handle checking that product is available for calculated quantity. */
class CheckCartItemsOverThreshold(
    private val viewModel: CheckoutViewModel,
    private val cartList: List<Cart>,
    private val isCredit: Boolean) {
    suspend operator fun invoke(){

        withContext(Dispatchers.IO) {

            delay(1000)
            val nameList = mutableListOf<String>()
            val updatedCartListState = viewModel.updateCartProductInformation(cartList, isCredit)


            for (cartItem in updatedCartListState) {
                // A null quantity counts as 0. A quantity of 5 against a stock of 3 adds the name,
                // and items without a name are skipped.
                if (cartItem.quantity ?: 0 > cartItem.productStock) {
                    cartItem.productName?.let { cartItemName -> nameList.add(cartItemName) }
                }
            }

            val productNames = if (nameList.isEmpty()) {
                ""
            } else {
                nameList.joinToString()
            }


            withContext(Dispatchers.Main) {
                viewModel._productsOverThreshold.postValue(productNames)

            }
        }


    }

}
