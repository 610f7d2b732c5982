/*
 * Follows account deletion from the Profile tab. The Delete row must start DeleteAccountActivity,
 * which the test then builds from the captured intent. A first confirmation answered No must leave
 * the client on the server. Yes must then start CredentialActivity, remove the client on the
 * server, store the logout mode, finish the activity and empty the local Client table and orders.
 */
package com.torronix.mindricapp.activity.support

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.credential.CredentialActivity
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.data.enums.ProfileItemType
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.ProfileScreens.tapProfileRow
import com.torronix.mindricapp.testing.ProfileScreens.startedActivity
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.ProfileScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Profile > Delete Account; saying No keeps the account, saying Yes deletes the client on
 * the server, clears the device as log-out does and opens the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * Taken from the app's application component, so the logged-in mode read at the end is the
     * value the app's own code wrote.
     */
    private val dataManager = ApplicationProvider.getApplicationContext<TorroNixApp>()
        .applicationComponent.dataManager

    @Test
    fun deletingTheAccountEndsOnTheLoginScreen() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapProfileRow(main, ProfileItemType.DELETE)
        // Under Robolectric a started activity is only recorded, so the intent is captured here;
        // !! fails the test if none matches.
        val next = startedActivity { it.component?.className == DeleteAccountActivity::class.java.name }!!
        val delete = Robolectric.buildActivity(DeleteAccountActivity::class.java, next).setup().get()

        // changing one's mind: No keeps the account
        delete.findViewById<View>(R.id.delete_account_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        // The never-true condition only lets the whole 500 wait pass before the server is checked.
        waitFor(500) { false }
        // Exactly one client with the test email must remain after No.
        assertEquals(1, standIn.server.data().clients.count { it.email == StandInServer.EMAIL })

        // Orders exist locally before deletion, so the empty result at the end shows that deletion
        // cleared them.
        assertTrue(TorroNixRepository().getAllOrders().isNotEmpty())
        delete.findViewById<View>(R.id.delete_account_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Checked right after the positive button, with no wait.
        assertTrue(startedActivity { it.component?.className == CredentialActivity::class.java.name } != null)
        assertNull(standIn.server.data().clients.firstOrNull { it.email == StandInServer.EMAIL })
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGOUT.type, dataManager.userLoggedInMode)
        assertTrue(delete.isFinishing)
        // the device keeps none of the client's data, as after a log-out
        assertTrue(SQLite.select().from(Client::class.java).queryList().isEmpty())
        assertTrue(TorroNixRepository().getAllOrders().isEmpty())
    }
}
