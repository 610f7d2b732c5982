/*
 * Logs in, opens MainActivity on the Profile page of its ViewPager and drives the log out dialog
 * twice, first declining and then confirming. The checks read Robolectric's record of started
 * activities, the dataManager's logged-in mode and token, and the row counts in the local
 * repository. At the end a new SplashActivity is built to show that the cleared session also sends
 * the next start to CredentialActivity.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.SplashActivity
import com.torronix.mindricapp.activity.credential.CredentialActivity
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.Order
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
import org.robolectric.shadows.ShadowDialog

/**
 * Profile tab > Log out > confirm clears the session and opens the login screen; the
 * next start opens it too.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * This is the app's own dataManager from its component, so the values read here are the ones
     * the app writes.
     */
    private val dataManager = ApplicationProvider.getApplicationContext<TorroNixApp>()
        .applicationComponent.dataManager

    @Test
    fun logOutFromProfileAfterConfirmingOpensLoginAndTheNextStartToo() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 3 of the pager is the Profile tab.
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 3
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        val list = profile.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // Clicks the visible row titled Log out; waitFor keeps trying while no such row exists,
        // because ?.performClick() yields null until the row is found. It returns the latest
        // dialog Robolectric recorded.
        fun tapLogOut(): MaterialDialog {
            assertTrue(waitFor {
                (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.profile_title).text == "Log out" }
                    ?.performClick() != null
            })
            return ShadowDialog.getLatestDialog() as MaterialDialog
        }

        // Clears the earlier record of started activities, so nextStartedActivity below only sees
        // what the log out flow starts.
        shadowOf(main).clearNextStartedActivities() // the start's permission request

        // Declining keeps the session.
        tapLogOut().getActionButton(WhichButton.NEGATIVE).performClick()
        // A predicate that is never true makes waitFor simply let 200 ms pass.
        waitFor(200) { false }
        // A null result means declining started no activity.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(LoggedInMode.LOGGED_IN_MODE_SERVER.type, dataManager.userLoggedInMode)

        tapLogOut().getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming starts CredentialActivity and finishes MainActivity.
        assertEquals(CredentialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGOUT.type, dataManager.userLoggedInMode)
        assertEquals("", dataManager.token)
        // After log out, both local tables must be empty as well as the token.
        assertEquals(0L, TorroNixRepository().getCount(Client::class.java))
        assertEquals(0L, TorroNixRepository().getCount(Order::class.java))

        // A new SplashActivity reads the stored mode and must send the user to CredentialActivity
        // again.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(CredentialActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
