package com.torronix.mindricapp.data.viewmodel

import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.network.ApiService
import javax.inject.Inject

/**
 * The upload screen sends the order photos itself; it reads the client id from dataManager.
 */
class UploadOrderViewModel @Inject constructor(
    val apiService: ApiService,
    val dataManager: DataManager,
    val repository: TorroNixRepository
) : BaseViewModel<UiState>()
