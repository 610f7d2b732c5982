/*
 * Follows the path from the login link to ForgotPasswordFragment, where the reset button first
 * reports email problems as field errors. A reset with the network removed ends in a failure toast
 * on the same screen. With the network restored, the reset ends in a success toast and a return to
 * LoginFragment.
 */
package com.torronix.mindricapp.activity.credential

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.credential.forgot.ForgotPasswordFragment
import com.torronix.mindricapp.activity.credential.login.LoginFragment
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

/**
 * The login screen's "Forgot password?" link, the email checks, and the reset through
 * the sign-in service (the Firebase Auth stand-in), back to login.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordJobTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun resetFromTheLoginScreenChecksTheEmailThenReturnsToLogin() {
        val activity = Robolectric.buildActivity(CredentialActivity::class.java).setup().get()
        // The current destination is the primary navigation fragment of the NavHostFragment hosted
        // in R.id.fragment.
        fun shown(): Fragment? =
            (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment

        activity.findViewById<View>(R.id.forgot_password_button).performClick()
        // Runs the queued main-thread work, so the navigation has finished before the destination
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is ForgotPasswordFragment)

        val email = activity.findViewById<EditText>(R.id.email)
        val reset = activity.findViewById<View>(R.id.reset_button)
        reset.performClick()
        assertEquals("Email is required", email.error)
        email.setText("pharmacy@example")
        reset.performClick()
        assertEquals("Email is not valid", email.error)
        // Both rejections are field errors with no toast and no navigation, so neither click got
        // past the input checks.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(shown() is ForgotPasswordFragment)

        email.setText(StandInServer.EMAIL)
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // Saved before it is cleared, so it can be put back for the last reset.
        val online = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        reset.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Password reset failed", ShadowToast.getTextOfLatestToast())
        assertTrue(shown() is ForgotPasswordFragment)

        network.setActiveNetworkInfo(online)
        // Clears the failure toast, otherwise the wait below would succeed at once on the old
        // message.
        ShadowToast.reset()
        reset.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Please check your Email", ShadowToast.getTextOfLatestToast())
        assertTrue(shown() is LoginFragment)
    }
}
