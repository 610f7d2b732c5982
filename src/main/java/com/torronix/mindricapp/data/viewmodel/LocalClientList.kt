package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Client

/**
 * Exposes getClient() directly under a read-only List type.
 */
internal fun OrderViewModel.localClientList(): List<Client> = getClient()
