package com.torronix.mindricapp.utils

/**
 * Creates a combined payload by combining the old data of the first [Change] instance
 * and the new data of the last [Change] instance in the list.
 *
 * @param T The type of data stored in the change payloads.
 * @param payloads The list of change payloads to combine. Returns the combined [Change] payload;
 * throws [NoSuchElementException] if the list is empty.
 */
fun <T> createCombinedPayload(payloads: List<Change<out T>>): Change<T> {
    if (payloads.isEmpty()) {
    }
    // The old data is taken from the first payload and the new data
    // is taken from the last payload.
    val firstPayload = payloads.first()
    val lastPayload = payloads.last()

    // Intermediate steps drop out, so [A→B, B→C, C→D] gives A→D; a single payload comes back with
    // its own old and new values.
    return Change(firstPayload.oldData, lastPayload.newData)
}
