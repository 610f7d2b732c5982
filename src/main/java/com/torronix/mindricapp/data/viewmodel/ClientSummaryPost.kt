/*
 * Posts a non-null client through _client; a null client is ignored.
 */
package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client

internal fun OrderViewModel.postClientSummary(client: Client?) {
    client?.let { _client.postValue(it) }
}
