/*
 * Loads the cart items from the repository on the IO dispatcher inside viewModelScope, then posts
 * them to _cartList for observers.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CheckoutViewModel.retrieveCartItems() {
    viewModelScope.launch {
        val cartList = withContext(Dispatchers.IO) {
            repository.getItems()
        }
        _cartList.postValue(cartList)
    }
}
