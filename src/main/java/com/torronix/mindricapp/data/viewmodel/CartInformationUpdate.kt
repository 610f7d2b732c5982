/*
 * Hands the checkout view model's cart-information block an empty list to fill, running it inside
 * a coroutine scope. It returns that list, or the input carts when nothing was added. Any
 * exception is printed and swallowed.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Cart
import kotlinx.coroutines.coroutineScope

/**
 * Refreshes the given cart entries, falling back to the original list when nothing was updated.
 */
internal class CartInformationUpdate(
    private val carts: List<Cart>,
    private val viewModel: CheckoutViewModel,
    private val isCredit: Boolean
) {
    suspend fun update(): List<Cart> {
        val updatedCarts = ArrayList<Cart>()
        try {
            coroutineScope {
                viewModel.updateCartProductInformationBlock(
                    data = carts,
                    isBuyerCreditBuyer = isCredit,
                    updatedCartList = updatedCarts
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // A throw or an empty result returns the input unchanged, but entries added before a throw
        // are kept and returned.
        return updatedCarts.ifEmpty { carts }
    }
}
