/*
 * Posts the client's credit buyer, or null when the client is null.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client

fun CheckoutViewModel.setCreditBuyerSignup(client: Client?) =
    _creditBuyerSignup.postValue(client?.creditBuyer)
