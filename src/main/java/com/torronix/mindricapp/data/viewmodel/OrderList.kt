package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.database.table.general.Order

/**
 * Passes through whatever repository.getOrderList() returns.
 */
internal fun OrderViewModel.orderList(): List<Order> =
    repository.getOrderList()
