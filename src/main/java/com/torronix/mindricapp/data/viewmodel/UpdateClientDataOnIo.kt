/*
 * Sends the edited client fields to the server and reports the outcome to the screen. On the IO
 * dispatcher it builds a request map holding the client id and only the changed fields, then
 * awaits the update call. It fills the model on the main thread and writes the success flag into
 * result, which the caller can read afterwards.
 */
package com.torronix.mindricapp.data.viewmodel

import com.google.gson.Gson
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun updateClientDataOnIo(
    model: AccountViewModel,
    contactPersonList: List<ContactPerson?>,
    result: Ref.BooleanRef
) {
    withContext(Dispatchers.IO) {
        var value = hashMapOf<String, Any>()
        value["client_id"] = model.dataManager.clientId

        // With an empty list the contact_persons key is left out rather than sent as an empty JSON
        // array.
        if (contactPersonList.isNotEmpty()) {
            value["contact_persons"] = Gson().toJson(contactPersonList)
        }

        // Each field is sent only when it differs from the stored client value, ignoring case, and
        // a missing stored value is compared as an empty string: typing "paris" over a stored
        // "Paris" sends no city.
        if (model.phoneNumber.value != null && !(model.phoneNumber.value as String).equals(
                model.client?.phoneNumber ?: "",
                true
            )
        ) {
            value["phone_number"] = model.phoneNumber.value as String
        }

        if (model.city.value != null && !(model.city.value as String).equals(
                model.client?.city ?: "",
                true
            )
        ) {
            value["city"] = model.city.value as String
        }

        if (model.address.value != null && !(model.address.value as String).equals(
                model.client?.address ?: "",
                true
            )
        ) {
            value["address"] = model.address.value as String
        }

        // Unlike the fields above, a null stored name is not replaced by an empty string; equals
        // with a null argument returns false, so any non-null name is then sent.
        if (model.name.value != null && !(model.name.value as String).equals(
                model.client?.clientName,
                true
            )
        ) {
            value["client_name"] = model.name.value as String
        }



        val deferredResponse = async {
            model.apiService.updateClient(value, model.client?.serverId.toString())
        }
        val response = deferredResponse.await()
        if (response.isSuccessful) {
            val clientResponse = response.body()
            withContext(Dispatchers.Main) {
                model.updateClientDataFill(clientResponse)
            }
            // A successful HTTP status alone is not enough: the body must be present and carry
            // code 200 for result to be true.
            result.element = clientResponse != null && clientResponse.code == 200

        }else {
            result.element = false
        }
        // The outcome goes to the screen, then the value is reset (null, which the screen skips) so
        // it is not delivered again; both are skipped if the request throws.
        withContext(Dispatchers.Main) {
            model.updateClientDataComplete(result.element)
            model._updateComplete.value = null
        }

    }
}
