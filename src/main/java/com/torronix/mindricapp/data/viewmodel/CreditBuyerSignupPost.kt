/*
 * Sets the view model's ghanaPost from ghanaPosts, then runs retrieveCreditBuyerServer.
 */
package com.torronix.mindricapp.data.viewmodel

internal class CreditBuyerSignupPost(private val viewModel: AccountViewModel, private val ghanaPosts: String) {

    suspend fun retrieve() {
        viewModel.ghanaPost.value = ghanaPosts
        viewModel.retrieveCreditBuyerServer()
    }

}
