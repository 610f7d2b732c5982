/*
 * Generic state for actions whose only result is a success or error message.
 */
package com.torronix.mindricapp.data.viewmodel.uistates

sealed class UiState {
    object Loading : UiState()
    data class Error(val message: String) : UiState()
    data class Success(val message: String) : UiState()
}
