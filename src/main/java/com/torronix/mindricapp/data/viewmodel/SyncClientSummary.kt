/*
 * Fetches the client's server totals and, on a 200 reply, copies them onto the first stored
 * client, updates that client through DBFlow and posts it on the main thread.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client
import com.raizlabs.android.dbflow.config.FlowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun CoroutineScope.syncClientSummary(
    viewModel: OrderViewModel,
    localClient: List<Client>
) {
    val deferred = async { viewModel.fetchClient() }

    // Allows 80,000 ms for the reply; withTimeout throws if that is exceeded.
    val response = withTimeout(80_000L) {
        deferred.await()
    }

    if (response.isSuccessful) {
        val body = response.body()
        // A null body also returns here, since null != 200; past this line body is non-null.
        if (body?.code != 200) return

        val clientData = body.dataOne

        // With no local clients, the server's client object is posted as is, without being saved.
        var client: Client? = clientData

        if (localClient.isNotEmpty()) {
            // Copy the server totals onto the stored client and persist it
            client = localClient[0]

            client.totalOrders = clientData?.totalOrders
            client.totalOutstandingBalance = clientData?.totalOutstandingBalance
            client.totalPayments = clientData?.totalPayments

            val databaseWrapper =
                FlowManager.getWritableDatabaseForTable(Client::class.java)

            FlowManager.getModelAdapter(Client::class.java)
                .update(client, databaseWrapper)
        }

        withContext(Dispatchers.Main) {
            viewModel.postClientSummary(client)
        }
    }
}
