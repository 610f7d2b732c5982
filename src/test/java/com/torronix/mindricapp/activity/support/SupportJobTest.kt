/*
 * Checks the two Profile rows that only navigate. Support starts SupportActivity, which the test
 * builds from the captured intent and whose back button must finish it. About shows
 * AboutTorroNixFragment inside MainActivity, and tapping its back ripple must remove that fragment
 * from the fragment manager.
 */
package com.torronix.mindricapp.activity.support

import android.view.View
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.profile.AboutTorroNixFragment
import com.torronix.mindricapp.data.enums.ProfileItemType
import com.torronix.mindricapp.testing.ProfileScreens.shown
import com.torronix.mindricapp.testing.ProfileScreens.tapProfileRow
import com.torronix.mindricapp.testing.ProfileScreens.startedActivity
import com.torronix.mindricapp.testing.ProfileScreens.tapRipple
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.ProfileScreens.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Support and About open from the Profile tab, and their back buttons leave them.
 */
@RunWith(RobolectricTestRunner::class)
class SupportJobTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun supportAndAboutOpenFromProfileAndCloseWithBack() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        tapProfileRow(main, ProfileItemType.SUPPORT)
        val next = startedActivity { it.component?.className == SupportActivity::class.java.name }!!
        // Built from the recorded intent, since starting it only records it.
        val support = Robolectric.buildActivity(SupportActivity::class.java, next).setup().get()
        support.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(support.isFinishing)

        tapProfileRow(main, ProfileItemType.ABOUT)
        // About is a fragment of main rather than an activity, so it is found through shown and
        // closed by a tap on its ripple.
        tapRipple(shown<AboutTorroNixFragment>(main).requireView().findViewById(R.id.back_btn_ripple))
        // Requires that no AboutTorroNixFragment remains at all, not just that another fragment is
        // on top.
        assertTrue(waitFor { main.supportFragmentManager.fragments.none { it is AboutTorroNixFragment } })
    }
}
