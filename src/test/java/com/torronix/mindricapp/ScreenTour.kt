/*
 * Drives the real start-up path screen by screen. The launcher's first started activity is
 * onboarding, and once the boarded flag is set it is the login screen. Filling and clicking the
 * login form leads to MainActivity, whose pager is stepped through four tabs. Each step takes the
 * activity the previous one started from Robolectric's record and captures the window's decor view
 * after a pause.
 */
package com.torronix.mindricapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.torronix.mindricapp.activity.SplashActivity
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.StandInServer.Companion.waitFor
import com.torronix.mindricapp.testing.waitRunning
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's start command. Starts the app from the manifest's launcher activity
 * under Robolectric, with the server stand-in running, walks from onboarding through log in to
 * each tab, and saves a PNG of every screen it reaches in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenTour {

    @get:Rule
    val standIn = StandInServer()

    private val app = ApplicationProvider.getApplicationContext<TorroNixApp>()
    private val folder = File("target/screens").apply { mkdirs() }

    private fun save(activity: Activity, name: String) {
        // Waits with a condition that never holds, letting the screen settle before it is drawn.
        waitFor(1500) { false }
        val root: View = activity.window.decorView
        // The decor view must already be laid out, since Bitmap.createBitmap throws on a zero
        // width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(folder, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${File(folder, "$name.png").absolutePath}")
    }

    private fun <T : Activity> launch(activity: Activity): Activity {
        // Takes and consumes the intent the given activity started; if none is recorded, the
        // component lookup fails.
        val intent = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup() runs the new activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun tour() {
        val launcher = packageLauncher()
        val onboarding = launch<Activity>(Robolectric.buildActivity(launcher).setup().get())
        save(onboarding, "01_onboarding")

        // Marks onboarding done, so the second launch of the launcher opens the login screen
        // instead.
        app.applicationComponent.dataManager.setBoarded(true)
        val login = launch<Activity>(Robolectric.buildActivity(launcher).setup().get())
        save(login, "02_login")

        login.findViewById<EditText>(R.id.email).setText(StandInServer.EMAIL)
        login.findViewById<EditText>(R.id.password).setText(StandInServer.PASSWORD)
        login.findViewById<View>(R.id.login_button).performClick()
        // Login may start the next activity only after its request returns, so this waits until
        // one is recorded.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val main = launch<Activity>(login)
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        // Tab index equals page index, so setting currentItem to 0 through 3 shows home, upload
        // order, cart and profile in turn.
        listOf("03_home", "04_upload_order", "05_cart", "06_profile").forEachIndexed { tab, name ->
            pager.currentItem = tab
            // the app's clock runs, so the pager's smooth scroll ends on the tab
            waitRunning(3000) { false }
            save(main, name)
        }
    }

    /** The activity the manifest names as the launcher. */
    @Suppress("UNCHECKED_CAST")
    private fun packageLauncher(): Class<Activity> {
        // Falls back to SplashActivity when the package manager gives no launch intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Class.forName(intent?.component?.className ?: SplashActivity::class.java.name) as Class<Activity>
    }
}
