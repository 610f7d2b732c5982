/*
 * Publishes a client's credit buyer, a mutable copy of its contact list, and the given document
 * list to LiveData. A null client posts null for both the credit buyer and the contacts.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument

fun AccountViewModel.postUserData(client: Client?, documentList: List<CreditBuyerDocument>?) {
    _creditBuyerSignup.postValue(client?.creditBuyer)
    val contactPerson = client?.creditBuyerContactList?.toMutableList()
    _contactPersonList.postValue(contactPerson)
    _creditBuyerDocumentList.postValue(documentList)
}
