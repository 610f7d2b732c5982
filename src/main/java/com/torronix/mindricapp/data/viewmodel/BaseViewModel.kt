package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Screens observe uiState(); subclasses and their helper files set uiState and _loading.
 */
abstract class BaseViewModel<S> : ViewModel() {

    val uiState = MutableLiveData<S>()

    val _loading = MutableLiveData<Boolean>()

    fun uiState(): LiveData<S> = uiState
}
