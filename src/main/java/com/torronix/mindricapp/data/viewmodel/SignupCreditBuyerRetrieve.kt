/*
 * This is a public entry point that delegates straight to retrieveCreditBuyerServer and returns
 * its result.
 */
package com.torronix.mindricapp.data.viewmodel

fun CheckoutViewModel.signupCreditBuyerRetrieve() = retrieveCreditBuyerServer()
