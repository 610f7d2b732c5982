package com.torronix.mindricapp.testing

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.maxkeppeler.sheets.core.Sheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.bottomnav.ProfileFragment
import com.torronix.mindricapp.data.enums.ProfileItemType
import org.robolectric.Shadows.shadowOf

/** Screen helpers for tests that start on the Profile tab or use the app's bottom sheets. */
object ProfileScreens {

    /** [waitRunning] (the main thread's clock runs too) with this helper's 10 s default. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean = waitRunning(timeoutMs, done)

    /** Goes to the Profile tab and taps the row of [type], as a user does. */
    fun tapProfileRow(main: MainActivity, type: ProfileItemType) {
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 3
        waitFor { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val profile = main.supportFragmentManager.fragments.first { it is ProfileFragment }
        val list = profile.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.scrollToPosition(ProfileItemType.values().indexOf(type))
        waitFor(500) { false }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.profile_title).text == type.typeName }
        row.performClick()
        waitFor(500) { false }
    }

    /** The fragment of type [T] that is open in MainActivity, once it is there. */
    inline fun <reified T : Fragment> shown(main: MainActivity): T {
        waitFor { main.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return main.supportFragmentManager.fragments.last { it is T } as T
    }

    /** The bottom sheet (of the sheets library) on top, once it shows. */
    fun topSheet(main: MainActivity): Sheet {
        waitFor { main.supportFragmentManager.fragments.any { it is Sheet && it.view != null } }
        return main.supportFragmentManager.fragments.last { it is Sheet } as Sheet
    }

    /** All views under [root] of type [V], in layout order. */
    inline fun <reified V : View> viewsOf(root: View): List<V> = allViews(root).filterIsInstance<V>()

    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    /** The view of input [index] (in the order the sheet was given them) of an input sheet. */
    fun sheetInput(sheet: Sheet, index: Int): View {
        val list = viewsOf<RecyclerView>(sheet.requireView()).first()
        list.scrollToPosition(index)
        waitFor { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Taps the sheet's positive button. */
    fun tapPositive(sheet: Sheet) {
        val button = viewsOf<Button>(sheet.requireView().findViewById(R.id.btnPositiveContainer)).first()
        // a user can only tap it while the sheet shows it enabled
        if (button.isShown && button.isEnabled && button.isClickable) button.performClick()
        waitFor(500) { false }
    }

    /** Taps a MaterialRippleLayout: its click listener sits on the view it wraps. */
    fun tapRipple(ripple: View) {
        (ripple as ViewGroup).getChildAt(0).performClick()
        waitFor(300) { false }
    }

    /** The next activity [activity] started for a result that [matches], skipping others. */
    fun startedForResult(activity: android.app.Activity, matches: (android.content.Intent) -> Boolean): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            var next = shadowOf(activity).nextStartedActivityForResult
            while (next != null && found == null) {
                if (matches(next.intent)) found = next
                next = shadowOf(activity).nextStartedActivityForResult
            }
            found != null
        }
        return found!!
    }

    /** The next started activity that [matches], skipping others (such as permission requests). */
    fun startedActivity(matches: (android.content.Intent) -> Boolean): android.content.Intent? {
        var found: android.content.Intent? = null
        waitFor {
            val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
            var next = shadowOf(app).nextStartedActivity
            while (next != null && found == null) {
                if (matches(next)) found = next
                next = shadowOf(app).nextStartedActivity
            }
            found != null
        }
        return found
    }
}
