/*
 * Drives the login screen of CredentialActivity end to end against the server run by the
 * StandInServer rule. Each test types into the email and password fields and clicks the login
 * button. A successful login is checked by the MainActivity intent it starts and by what it left
 * in the data manager and the local tables. A rejected login is checked by its toast and the
 * unchanged logged-in mode, and invalid input or a missing network by the field errors and toast,
 * with nothing started or stored.
 */
package com.torronix.mindricapp.activity.credential

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocumentType
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.general.ReportType
import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.StandInServer.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * Taken from the application's own component, so the assertions read the values the app itself
     * keeps after each click.
     */
    private val dataManager = ApplicationProvider.getApplicationContext<TorroNixApp>()
        .applicationComponent.dataManager

    @Test
    fun logInFromTheLoginScreenOpensMainWithTheClientSaved() {
        val activity = Robolectric.buildActivity(CredentialActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email).setText(StandInServer.EMAIL)
        activity.findViewById<EditText>(R.id.password).setText(StandInServer.PASSWORD)
        activity.findViewById<View>(R.id.login_button).performClick()

        var next: android.content.Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so the first non-null one
        // is kept in next and a later poll cannot overwrite it with null.
        assertTrue(waitFor { next = next ?: shadowOf(activity).nextStartedActivity; next != null })

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(LoggedInMode.LOGGED_IN_MODE_SERVER.type, dataManager.userLoggedInMode)
        assertEquals(StandInServer.EMAIL, dataManager.userEmail)
        // The client id must be 1, and single() below fails on zero or several Client rows, so the
        // login leaves exactly one client locally.
        assertEquals(1, dataManager.clientId)
        assertEquals(StandInServer.EMAIL, TorroNixRepository().retrieveList(Client::class.java).single().email)
        assertEquals("Good Health Pharmacy", dataManager.userName)
        assertTrue(dataManager.token.isNotEmpty())
        val repository = TorroNixRepository()
        // The test inserts no rows itself, so these exact counts are what the login left in each
        // local table.
        assertEquals(1L, repository.getCount(CreditBuyer::class.java))
        assertEquals(2L, repository.getCount(ContactPerson::class.java))
        assertEquals(2L, repository.getCount(CreditBuyerDocument::class.java))
        assertEquals(4L, repository.getCount(Order::class.java))
        assertEquals(4L, repository.getCount(CreditBuyerDocumentType::class.java))
        assertEquals(3L, repository.getCount(ReportType::class.java))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        val activity = Robolectric.buildActivity(CredentialActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email).setText(StandInServer.EMAIL)
        activity.findViewById<EditText>(R.id.password).setText("wrong-password")
        activity.findViewById<View>(R.id.login_button).performClick()

        // The message is the server's answer, so the test waits for the toast instead of checking
        // right after the click.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("The email or password is incorrect", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(LoggedInMode.LOGGED_IN_MODE_NOT_LOGGED_IN.type, dataManager.userLoggedInMode)
    }

    @Test
    fun inputChecksAndNoNetworkKeepTheRequestFromBeingSent() {
        val activity = Robolectric.buildActivity(CredentialActivity::class.java).setup().get()
        val email = activity.findViewById<EditText>(R.id.email)
        val password = activity.findViewById<EditText>(R.id.password)
        val login = activity.findViewById<View>(R.id.login_button)

        // Clears both errors before each try, so each assertion sees only the error set by that
        // click and not one left by the previous attempt.
        fun attempt(e: String, p: String) {
            email.error = null; password.error = null
            email.setText(e); password.setText(p)
            login.performClick()
        }
        // The checks run in this order: empty email, an email without @, empty password, then a
        // six-character password, one short of the seven the message names.
        attempt("", StandInServer.PASSWORD)
        assertEquals("Email is required", email.error)
        attempt("pharmacy.example.com", StandInServer.PASSWORD)
        assertEquals("Email is not valid", email.error)
        attempt(StandInServer.EMAIL, "")
        assertEquals("Password is required", password.error)
        attempt(StandInServer.EMAIL, "pass12")
        assertEquals("Password must be minimum 7 characters", password.error)

        // With the active network info set to null, valid input stops at the no_internet toast.
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        attempt(StandInServer.EMAIL, StandInServer.PASSWORD)
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())

        // The condition never holds and the result is ignored, so the wait runs out and gives any
        // request sent by mistake time to start MainActivity or save a Client before the two
        // checks below.
        waitFor(500) { false }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(0L, TorroNixRepository().getCount(Client::class.java))
    }
}
