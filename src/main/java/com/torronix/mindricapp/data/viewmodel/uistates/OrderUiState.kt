/*
 * Represents an order action as loading, failed, or succeeded, each outcome carrying a message.
 */
package com.torronix.mindricapp.data.viewmodel.uistates

sealed class OrderUiState {
    object Loading : OrderUiState()
    /**
     * Callers that omit show get false.
     */
    data class Error(val message: String, val show: Boolean = false) : OrderUiState()
    data class Success(val message: String) : OrderUiState()
}
