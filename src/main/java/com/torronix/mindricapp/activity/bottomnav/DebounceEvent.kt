/*
 * Pairs a list position with a quantity as a value type with structural equality.
 */
package com.torronix.mindricapp.activity.bottomnav

data class DebounceEvent(
    val position: Int,
    val quantity: Int
)
