/*
 * Recomputes the checkout totals for a cart and publishes them through the view model's LiveData
 * fields. It refreshes product data first, then takes the subtotal, discount and shipping from
 * that refreshed list, and signals completion last.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Cart

class CalculatePricing(
    private val viewModel: CheckoutViewModel,
    private val cartList: List<Cart>,
    private val isCredit: Boolean
) {

    suspend operator fun invoke() {

        // An empty cart returns zeros right away, so the summing steps below never receive an
        // empty list.
        if (cartList.isEmpty()) {
            viewModel._subTotal.postValue(0.00)
            viewModel._discountsTotal.postValue(0.00)
            viewModel._shippingTotal.postValue(0.00)
            viewModel._cartTotal.postValue(0.00)
            viewModel._recalculationComplete.postValue(true)
            return
        }

        val updateCartProductInformation = viewModel.updateCartProductInformation(cartList, isCredit)

        val subTotal = viewModel.calculateSubTotal(updateCartProductInformation)

        val discountTotal = viewModel.calculateTotalDiscount(updateCartProductInformation)
        val shippingCost = viewModel.calculateShippingCost(updateCartProductInformation)
        // For example, a subtotal of 100.0, shipping of 0.0 and a discount of 15.0 give 85.0.
        val cartTotal = subTotal + shippingCost - discountTotal


        viewModel._subTotal.postValue(subTotal)
        viewModel._discountsTotal.postValue(discountTotal)
        viewModel._shippingTotal.postValue(shippingCost)
        viewModel._cartTotal.postValue(cartTotal)
        viewModel._recalculationComplete.postValue(true)
    }
}
