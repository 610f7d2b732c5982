package com.torronix.mindricapp.testing

import android.app.Activity
import android.os.Looper
import com.torronix.mindricapp.utils.Constants
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standins.server.PharmacyServer
import java.net.URI

/**
 * Runs the server stand-in (stubs/server) in-process on the port of the app's base-URL setting,
 * fresh from its seed data for every test.
 */
class StandInServer : ExternalResource() {

    lateinit var server: PharmacyServer
        private set

    override fun before() {
        server = PharmacyServer()
        server.start(URI(Constants.BASE_URL).port)
    }

    override fun after() {
        server.stop()
    }

    companion object {
        const val EMAIL = "pharmacy@example.com"
        const val PASSWORD = "password123"

        /**
         * Lets the app's network calls (on background threads) finish and their results reach the
         * main thread, until done() holds or the time runs out.
         */
        fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return done()
        }
    }
}
