/*
 * Immutable pair that holds a value from before and after a change.
 */
package com.torronix.mindricapp.utils

data class Change<T>(
        val oldData: T,
        val newData: T,
) {
}
