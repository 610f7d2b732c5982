/*
 * Covers sign-up reached from the login screen's link. Helpers open SignupFragment and fill its
 * six fields, and each test clicks signup_button or the Google button. The tests then check the
 * toast, the shown destination and the clients held by the StandInServer's server. A successful
 * sign-up must add the client on the server and locally and return to LoginFragment, where the new
 * credentials log in to MainActivity. Rejected input, or a failed Google sign-up, must stay on
 * SignupFragment.
 */
package com.torronix.mindricapp.activity.credential

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.rilixtech.CountryCodePicker
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.credential.login.LoginFragment
import com.torronix.mindricapp.activity.credential.signup.SignupFragment
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.StandInServer.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Sign up from the login screen's link, back to login, then log in as the new client.
 */
@RunWith(RobolectricTestRunner::class)
class SignupJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * JUnit creates a new instance of the class for each test method, so each test starts from its
     * own CredentialActivity.
     */
    private val activity = Robolectric.buildActivity(CredentialActivity::class.java).setup().get()

    private fun shown(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun openSignup() {
        activity.findViewById<View>(R.id.signup_link).performClick()
        // Lets the navigation finish before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is SignupFragment)
    }

    /**
     * Name, city and address are fixed; only the fields the tests vary are parameters.
     */
    private fun fill(email: String, password: String, phone: String) {
        type(R.id.name, "New Life Pharmacy")
        type(R.id.city, "Kumasi")
        type(R.id.address, "7 Harper Road")
        type(R.id.phone_number, phone)
        type(R.id.email, email)
        type(R.id.password, password)
    }

    @Test
    fun signUpReturnsToLoginWithTheMessageAndTheNewClientCanLogIn() {
        openSignup()
        // The picker starts on code 233, which the stored phone number below is built from.
        assertEquals("233", activity.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode)
        fill("newlife@example.com", "newlife123", "0241234567")
        activity.findViewById<View>(R.id.signup_button).performClick()

        val message = activity.getString(R.string.signup_successful)
        // Waits for the exact success text rather than any toast.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == message })
        assertTrue(shown() is LoginFragment)
        assertEquals("newlife@example.com", standIn.server.data().clients.last().email)
        // The local number's leading 0 is dropped after the country code.
        assertEquals("+233241234567", standIn.server.data().clients.last().phone_number)
        // single() also proves that the sign-up left exactly one Client row locally.
        assertEquals("newlife@example.com", TorroNixRepository().retrieveList(Client::class.java).single().email)

        type(R.id.email, "newlife@example.com")
        type(R.id.password, "newlife123")
        activity.findViewById<View>(R.id.login_button).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still finds it.
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun inputChecksAndThePhoneCheckForTheChosenCountry() {
        openSignup()
        // "newlife1" has eight characters, the minimum the signup check allows, so only the
        // emptied name can fail.
        fill("newlife@example.com", "newlife1", "0241234567")
        type(R.id.name, "")
        activity.findViewById<View>(R.id.signup_button).performClick()
        assertEquals("Your name is required", activity.findViewById<EditText>(R.id.name).error)

        type(R.id.name, "New Life Pharmacy")
        // Seven characters is one below the eight that signup asks for, though the login screen
        // accepts seven.
        type(R.id.password, "short12")
        activity.findViewById<View>(R.id.signup_button).performClick()
        assertEquals("Password must be minimum 8 characters", activity.findViewById<EditText>(R.id.password).error)

        // A Ghanaian number under the United Kingdom's code fails the phone check.
        type(R.id.password, "newlife1")
        activity.findViewById<View>(R.id.ccp).performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val list = chooser.listView
        // Picks the first row of the picker's list whose text contains "(+44)" and selects it as a
        // tap would.
        val uk = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().contains("(+44)") }
        shadowOf(list).performItemClick(uk)
        assertEquals("44", activity.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode)
        type(R.id.phone_number, "0241234567")
        activity.findViewById<View>(R.id.signup_button).performClick()
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast())

        // The condition never holds, so the wait gives a request time to reach the server if one
        // had been sent; a single client on the server means none was added.
        waitFor(300) { false }
        assertTrue(shown() is SignupFragment)
        assertEquals(1, standIn.server.data().clients.size)
    }

    @Test
    fun googleSignUpFailureEndsInTheScreensOwnMessage() {
        openSignup()
        activity.findViewById<View>(R.id.google_login).performClick()

        val message = activity.getString(R.string.some_error)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == message })
        assertTrue(shown() is SignupFragment)
    }
}
