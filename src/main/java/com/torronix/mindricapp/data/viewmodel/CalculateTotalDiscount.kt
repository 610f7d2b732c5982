/*
 * Adds up each cart row's discount value, counting null as 0.0, so 2.5 and null give 2.5. An empty
 * list makes reduce throw.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Cart

/* Handle total discount calculation. */
class CalculateTotalDiscount(private val cartList: List<Cart>) {

    suspend operator fun invoke(): Double {
        val totalDiscount =
            cartList.map { it.discountValue ?: 0.0 }
                .reduce {
                        acc, fl ->
                    acc + fl
                }
        return totalDiscount
    }

}
