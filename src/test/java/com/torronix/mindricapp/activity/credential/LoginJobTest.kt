package com.torronix.mindricapp.activity.credential

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.enums.LoggedInMode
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

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val dataManager = ApplicationProvider.getApplicationContext<TorroNixApp>()
        .applicationComponent.dataManager

    @Test
    fun logInFromTheLoginScreenOpensMainWithTheClientSaved() {
        val activity = Robolectric.buildActivity(CredentialActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email).setText(StandInServer.EMAIL)
        activity.findViewById<EditText>(R.id.password).setText(StandInServer.PASSWORD)
        activity.findViewById<View>(R.id.login_button).performClick()

        var next: android.content.Intent? = null
        assertTrue(waitFor { next = next ?: shadowOf(activity).nextStartedActivity; next != null })

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(LoggedInMode.LOGGED_IN_MODE_SERVER.type, dataManager.userLoggedInMode)
        assertEquals(StandInServer.EMAIL, dataManager.userEmail)
        assertEquals(1, dataManager.clientId)
        assertEquals(StandInServer.EMAIL, TorroNixRepository().retrieveList(Client::class.java).single().email)
    }
}
