/*
 * Sums each cart row's total, counting a null total as 0.0. The reduce call needs a non-empty
 * list, and an empty one throws.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Cart

/* Handle Subtotal calculation. */
class CalculateSubTotal(private val cartList: List<Cart>) {

    suspend operator fun invoke(): Double {
        val subTotal =
            cartList.map { it.total ?: 0.0 }
                .reduce {
                        acc, fl ->
                    acc + fl
                }
        return subTotal
    }

}
