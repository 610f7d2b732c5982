package com.torronix.mindricapp.data.viewmodel

/* Handle Shipping calculation. */
class CalculateShippingCost {

    /**
     * Takes no cart input, so cart contents never change the result.
     */
    suspend operator fun invoke(): Double {

        // Shipping is always zero here
        return 0.00
    }

}
