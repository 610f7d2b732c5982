/*
 * Process-wide deep-link channel whose replay cache keeps the latest link for new collectors until
 * clear.
 */
package com.torronix.mindricapp.utils

import kotlinx.coroutines.flow.MutableSharedFlow

object DeepLinkBus {
    val events = MutableSharedFlow<DeepLink>(replay = 1, extraBufferCapacity = 1)

    fun emit(dl: DeepLink) {
        events.tryEmit(dl)
    }

    fun clear() {
        events.resetReplayCache()
    }

}
