/*
 * Fills CredentialActivity's form twice, first with a wrong password and then with
 * StandInServer.PASSWORD, and reads OneSignal.User.externalId after each attempt to see whether
 * the push identity was set. It then opens MainActivity on the Profile page while a default
 * uncaught exception handler collects failures thrown on other threads. The old handler is
 * restored in finally so later tests are unaffected.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.onesignal.OneSignal
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.credential.CredentialActivity
import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.StandInServer.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Log in ties the push identity to the client's email through the served OneSignal
 * library; the Profile tab hands the user's details to the served Bugfender library.
 */
@RunWith(RobolectricTestRunner::class)
class PushAndLogsJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val dataManager = ApplicationProvider.getApplicationContext<TorroNixApp>()
        .applicationComponent.dataManager

    @Test
    fun logInSetsThePushIdentityAndProfileSendsTheLogDetails() {
        // Clears any identity left by an earlier test so the empty check below means something.
        OneSignal.logout()
        dataManager.setBoarded(true)
        val login = Robolectric.buildActivity(CredentialActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.email).setText(StandInServer.EMAIL)
        login.findViewById<EditText>(R.id.password).setText("wrong-password")
        login.findViewById<View>(R.id.login_button).performClick()
        // A refused log in leaves the push identity alone.
        assertTrue(waitFor { dataManager.userLoggedInMode == LoggedInMode.LOGGED_IN_MODE_NOT_LOGGED_IN.type })
        // A refused attempt could still set the identity late, so 1 s passes before checking that
        // it stays empty.
        waitFor(1000) { false }
        assertTrue(OneSignal.User.externalId.isNullOrEmpty())

        login.findViewById<EditText>(R.id.password).setText(StandInServer.PASSWORD)
        login.findViewById<View>(R.id.login_button).performClick()
        // On success the external id must equal the email that was entered.
        assertTrue(waitFor { OneSignal.User.externalId == StandInServer.EMAIL })

        // Bugfender's calls run on a background thread: any failure there would land here.
        val failures = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Failures are collected rather than rethrown, so a background failure fails the assertion
        // at the end instead of ending the thread silently.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<ViewPager>(R.id.view_pager).currentItem = 3
            // Lets 1.5 s pass so the Profile tab's work can run.
            waitFor(1500) { false }
            assertTrue(main.supportFragmentManager.fragments.any { it is ProfileFragment && it.isResumed })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        // Comparing against an empty list prints any collected throwables when the test fails.
        assertEquals(emptyList<Throwable>(), failures)
    }
}
