/*
 * Fetches the signup client from the server on the IO dispatcher, waiting at most 35 seconds, and
 * writes what comes back into the local DBFlow database. The client row is updated and its credit
 * buyer is saved directly. Its contact persons and buyer documents are queued in fire-and-forget
 * transactions. Last, the client is passed to setCreditBuyerSignup on the main thread, even when
 * dataOne was null.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.local.ClientSingleResponse
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response

internal suspend fun CheckoutViewModel.retrieveCreditBuyerServerIo() {
    withContext(Dispatchers.IO) {
        val deferred: Deferred<Response<ClientSingleResponse>> =
            async { fetchSignupClient() }
        // Past 35 seconds withTimeout throws TimeoutCancellationException, which leaves the
        // function by exception rather than by return and cancels the async child along with the
        // scope.
        val response = withTimeout(35_000L) { awaitSignupResult(deferred) }

        // HTTP failure, an empty body or a code other than 200 returns silently, with no database
        // writes and no setCreditBuyerSignup call.
        if (!response.isSuccessful) return@withContext
        val serverSignup: ClientSingleResponse = response.body() ?: return@withContext
        if (serverSignup.code != 200) return@withContext

        val serverClient = serverSignup.dataOne
        if (serverClient != null) {
            // update only rewrites an existing Client row and does not insert one, unlike the save
            // used for the credit buyer below.
            val writableDatabase = FlowManager.getWritableDatabaseForTable(Client::class.java)
            FlowManager.getModelAdapter(Client::class.java)
                .update(serverClient, writableDatabase)
        }

        if (serverClient != null) {
            val clientBuyer = serverClient.creditBuyer
            if (clientBuyer != null) {
                val writableDatabase = FlowManager.getWritableDatabaseForTable(CreditBuyer::class.java)
                // save inserts the credit buyer or overwrites its existing row, synchronously on
                // the IO thread.
                FlowManager.getModelAdapter(CreditBuyer::class.java)
                    .save(clientBuyer, writableDatabase)
            }
        }

        // Lists are saved asynchronously, one model at a time inside a transaction
        val contactPersons = serverClient?.creditBuyerContactList
        // isNullOrEmpty also smart-casts the list to non-null, so a null client or an empty list
        // skips the transaction entirely.
        if (!contactPersons.isNullOrEmpty()) {
            val repositoryContactPersonDatabase = FlowManager.getDatabaseForTable(ContactPerson::class.java)
            val builder = ProcessModelTransaction.Builder(
                ProcessModelTransaction.ProcessModel<ContactPerson> { model, wrapper ->
                    FlowManager.getModelAdapter(ContactPerson::class.java).save(model, wrapper)
                })
                .addAll(contactPersons.toMutableList())
            // This returns at once; rows may still be written after setCreditBuyerSignup runs, and
            // errors are ignored.
            repositoryContactPersonDatabase
                .beginTransactionAsync(builder.processListener(null).build())
                .success(null)
                .error(null)
                .execute()
        }

        val buyerDocuments = serverClient?.creditBuyerDocumentList
        // This follows the same pattern as the contact persons: it is queued without a listener,
        // so failures go unseen and the writes may finish late.
        if (!buyerDocuments.isNullOrEmpty()) {
            val repositoryCreditBuyerDocumentDatabase = FlowManager.getDatabaseForTable(CreditBuyerDocument::class.java)
            val builder = ProcessModelTransaction.Builder(
                ProcessModelTransaction.ProcessModel<CreditBuyerDocument> { model, wrapper ->
                    FlowManager.getModelAdapter(CreditBuyerDocument::class.java).save(model, wrapper)
                })
                .addAll(buyerDocuments.toMutableList())
            repositoryCreditBuyerDocumentDatabase
                .beginTransactionAsync(builder.processListener(null).build())
                .success(null)
                .error(null)
                .execute()
        }

        // This runs after the database steps have been issued, but the two list transactions above
        // may still be pending; a null client reaches setCreditBuyerSignup as null.
        withContext(Dispatchers.Main) {
            setCreditBuyerSignup(serverClient)
        }
    }
}
