/*
 * Starts the app from SplashActivity and follows the screen it launches, walking
 * OnboardingActivity's ViewPager with the per-page Next and Skip buttons. Both paths must start
 * CredentialActivity. A second start from the launcher must then go straight to login instead of
 * onboarding.
 */
package com.torronix.mindricapp.activity.onboarding

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.SplashActivity
import com.torronix.mindricapp.activity.credential.CredentialActivity
import com.torronix.mindricapp.testing.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the launcher through the onboarding pages to the login screen, by Next and by Skip.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val dataManager = ApplicationProvider.getApplicationContext<TorroNixApp>()
        .applicationComponent.dataManager

    /** Starts the launcher and then the screen it opens. */
    private fun start(): Activity {
        // The intent SplashActivity starts is built into that activity with the same intent, so
        // start() returns whichever screen the launcher chose.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
    }

    /** The shown page's button: every page has its own Skip and Next. */
    private fun OnboardingActivity.pageButton(id: Int): View {
        val pager = findViewById<ViewPager>(R.id.onboarding_view_pager)
        // Pages are found by a tag equal to their position, because a search by id alone could hit
        // a neighbouring page that the pager keeps loaded.
        return pager.findViewWithTag<View>(pager.currentItem).findViewById(id)
    }

    @Test
    fun nextThroughTheFivePagesEndsOnLoginAndTheNextStartGoesThere() {
        val onboarding = start() as OnboardingActivity
        val pager = onboarding.findViewById<ViewPager>(R.id.onboarding_view_pager)
        val titles = mutableListOf<String>()
        // Five clicks of Next: the first four move through pages 0 to 3, and the fifth, on page 4,
        // leaves onboarding, so currentItem stays at 4.
        repeat(5) {
            titles += pager.findViewWithTag<View>(pager.currentItem)
                .findViewById<TextView>(R.id.onboarding_title).text.toString()
            onboarding.pageButton(R.id.next_button).performClick()
        }

        assertEquals(5, titles.distinct().size)
        assertEquals(4, pager.currentItem)
        assertEquals(CredentialActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(onboarding.isFinishing)
        assertTrue(start() is CredentialActivity)
    }

    @Test
    fun skipOnAnyPageEndsOnLogin() {
        val onboarding = start() as OnboardingActivity
        // Skip is pressed on page 1, after one Next, and must still start login and set isBoarded.
        onboarding.pageButton(R.id.next_button).performClick()
        onboarding.pageButton(R.id.onboarding_skip).performClick()

        assertEquals(CredentialActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(dataManager.isBoarded)
        assertTrue(start() is CredentialActivity)
    }
}
