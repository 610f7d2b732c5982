/*
 * Sends an estimate request built from the cart on the IO dispatcher. The cart list first goes
 * through updateCartProductInformation, and each returned item becomes an OprDetails entry while
 * its total, discount and final price are summed. Those entries and sums, with the order type,
 * client id, special quote and negotiable flag, are packed into one map and sent. The outcome is
 * reported on the main thread.
 */
package com.torronix.mindricapp.data.viewmodel

import com.google.gson.Gson
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.mst.OprDetails
import com.torronix.mindricapp.data.enums.OrderTypeOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun CheckoutViewModel.submitEstimateRequestBlock(
    data: List<Cart>, buyerType: OrderTypeOptions, specialQuote: Int, isNegotiable: Boolean
) {
    withContext(Dispatchers.IO) {
        val sendMap = HashMap<String, Any>()
        val oprDetailsList = ArrayList<OprDetails>()
        var totalAmount = 0.0
        var totalDiscount = 0.0
        var finalTotal = 0.0

        val updatedCartList =
            updateCartProductInformation(data.toMutableList(), buyerType != OrderTypeOptions.CASH)
        updatedCartList.forEach {
            val opr = OprDetails()
            opr.finalPrice = it.finalPrice
            opr.totalPrice = it.total
            opr.discount = it.discountValue
            opr.discountPercentage = it.discountPercentage
            opr.productID = it.productCode
            opr.quantity = it.quantity
            // CASH orders record the regular price; every other type records creditBuyerPrice.
            opr.unitPrice = if (buyerType == OrderTypeOptions.CASH) it.price else it.creditBuyerPrice
            oprDetailsList.add(opr)

            // Null item values count as 0.0, so totals of 100.0 and null sum to 100.0.
            totalAmount += it.total ?: 0.0
            totalDiscount += it.discountValue ?: 0.0
            finalTotal += it.finalPrice ?: 0.0
        }

        sendMap["order_type"] = buyerType.type
        sendMap["client_id"] = dataManager.clientId
        sendMap["total_amount"] = totalAmount
        sendMap["total_discount"] = totalDiscount
        sendMap["final_total"] = finalTotal
        sendMap["special_quote"] = specialQuote
        // The item list is sent as one JSON string, not as a nested map.
        sendMap["opr_details"] = Gson().toJson(oprDetailsList)
        sendMap["isNegotiable"] = isNegotiable

        val estimateRequest = async { sendEstimateRequest(sendMap) }
        // After 120 seconds this throws TimeoutCancellationException, which leaves this function
        // and cancels the pending request.
        val response = withTimeout(120_000) { estimateRequest.await() }

        // An unsuccessful HTTP response is left without any UI callback
        if (response.isSuccessful) {
            // A successful HTTP response whose body code is not 200, or whose body is null, counts
            // as a failure.
            if (response.body()?.code == 200) {
                withContext(Dispatchers.Main) { estimateRequestSucceeded(isNegotiable) }
            } else {
                withContext(Dispatchers.Main) { estimateRequestFailed(isNegotiable) }
            }
        }
    }
}
