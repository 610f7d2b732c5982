/*
 * Represents a cart screen as loading, failed with a message, or holding its loaded Cart list.
 */
package com.torronix.mindricapp.data.viewmodel.uistates

import com.torronix.mindricapp.data.database.table.general.Cart

sealed class CartUiState {
    object Loading : CartUiState()
    data class Error(val message: String) : CartUiState()
    data class Success(val cartList: List<Cart>) : CartUiState()
}
