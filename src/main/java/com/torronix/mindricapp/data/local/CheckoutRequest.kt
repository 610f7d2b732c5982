/*
 * Immutable pair of checkout flags, success and negotiability, both fixed at construction.
 */
package com.torronix.mindricapp.data.local

class CheckoutRequest(
    val isSuccessful: Boolean,
    val isNegotiable: Boolean
) {
}
