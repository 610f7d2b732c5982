/*
 * Each test starts SplashActivity and checks which activity it starts next. Before that, each test
 * sets up one user state: nothing, the boarded flag, or StandInServer.logIn().
 */
package com.torronix.mindricapp.activity

import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.credential.CredentialActivity
import com.torronix.mindricapp.activity.onboarding.OnboardingActivity
import com.torronix.mindricapp.testing.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher (SplashActivity) sends each kind of user to the right first screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * Read per test instance, from the application Robolectric creates for that test, so flags set
     * in one test don't carry into the next.
     */
    private val dataManager = ApplicationProvider.getApplicationContext<TorroNixApp>()
        .applicationComponent.dataManager

    private fun nextScreenFromSplash(): Class<*> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Uses the first activity the splash started; if none was started, the component lookup
        // fails.
        return Class.forName(shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun freshInstallOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java, nextScreenFromSplash())
    }

    @Test
    fun onboardedUserGetsTheLoginScreen() {
        dataManager.setBoarded(true)
        assertEquals(CredentialActivity::class.java, nextScreenFromSplash())
    }

    @Test
    fun loggedInUserGetsMainOnTheHomeTab() {
        StandInServer.logIn()
        assertEquals(MainActivity::class.java, nextScreenFromSplash())

        // Built directly, not from the splash intent, to check that the pager opens on page 0, the
        // home tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(0, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }
}
