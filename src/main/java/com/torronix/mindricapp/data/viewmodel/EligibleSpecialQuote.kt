/*
 * Posts true only when the client exists and its rating is above 0.0. A null client, a null rating
 * or a rating of 0.0 posts false.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client

class EligibleSpecialQuote(private val viewModel: CheckoutViewModel, private val  clientResponse: Client?) {

    suspend operator fun invoke(){
        viewModel._isEligibleSpecialQuote.postValue((clientResponse?.ratingValue) != null && (clientResponse?.ratingValue ?: 0.0) > 0.0)

    }

}
