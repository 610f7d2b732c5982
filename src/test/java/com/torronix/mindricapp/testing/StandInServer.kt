package com.torronix.mindricapp.testing

import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.CredentialsViewModel
import com.torronix.mindricapp.utils.Constants
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standins.server.PharmacyServer
import java.io.File
import java.io.RandomAccessFile
import java.net.URI
import java.nio.channels.FileLock

/**
 * Runs the server stand-in (stubs/server) in-process on the port of the app's base-URL setting,
 * fresh from its seed data for every test.
 */
class StandInServer : ExternalResource() {

    lateinit var server: PharmacyServer
        private set

    private var portLock: FileLock? = null

    override fun before() {
        // One port for every test run on this machine: runs in other JVMs wait their turn.
        portLock = RandomAccessFile(File(System.getProperty("java.io.tmpdir"), "standin-server.lock"), "rw")
            .channel.lock()
        // FileProvider keeps each authority's folders in a static cache, which outlives the folders
        // that Robolectric makes anew for every test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        server = PharmacyServer()
        server.start(URI(Constants.BASE_URL).port)
    }

    override fun after() {
        server.stop()
        portLock?.channel()?.close()
    }

    companion object {
        const val EMAIL = "pharmacy@example.com"
        const val PASSWORD = "password123"

        /**
         * Logs the seed client in through the app's own log-in (CredentialsViewModel), as the
         * login screen does after onboarding, for tests of jobs that start logged in.
         */
        fun logIn() {
            val app = ApplicationProvider.getApplicationContext<TorroNixApp>()
            val component = app.applicationComponent
            component.dataManager.setBoarded(true)
            CredentialsViewModel(TorroNixRepository(), component.dataManager, component.apiService, app)
                .loginServer(EMAIL, PASSWORD, LoggedInMode.LOGGED_IN_MODE_SERVER)
            check(waitFor {
                component.dataManager.userLoggedInMode == LoggedInMode.LOGGED_IN_MODE_SERVER.type &&
                    TorroNixRepository().getCount(Client::class.java) > 0
            }) { "log in failed" }
        }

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
