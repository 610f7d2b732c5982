package com.torronix.mindricapp.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torronix.mindricapp.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Like StandInServer.waitFor, but the main thread's clock runs too, so the screens' delays and
 * timers (coroutine delay on the main thread, CountDownTimer) come due while the network finishes.
 */
fun waitRunning(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Every text shown in this view and the views inside it. */
fun View.allText(): String = when (this) {
    is TextView -> text.toString()
    is ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).allText() }
    else -> ""
}

/** The visible view inside this one that shows exactly [text] (a button, a radio button ...). */
fun View.withText(text: String): View? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString().equals(text, ignoreCase = true) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** The sheet or dialog fragment of this type the activity shows last, with its window's views. */
inline fun <reified T : DialogFragment> FragmentActivity.shownSheet(): T? =
    supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }

val DialogFragment.windowView: View get() = requireDialog().window!!.decorView

/** Steps the screen tests share: app time passing, the screen on top, a list's rows. */
object Screens {

    /** Lets [ms] of app time pass on the main looper (the app's delays, debounces, timers, layout). */
    fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** [StandInServer.waitFor] with the main looper's clock moving on meanwhile. */
    fun until(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean =
        StandInServer.waitFor(timeoutMs) { pass(100); done() }

    /** The screen shown over the pager: the last one added to frame_container. */
    fun top(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frame_container)

    /** The view of row [position] of [list], scrolled into sight. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        pass(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row of [list] whose view [id] shows [text] (rows are recycled: read as each is shown). */
    fun rowWith(list: RecyclerView, id: Int, text: String): View = row(list,
        (0 until count(list)).first { row(list, it).findViewById<TextView>(id)?.text?.toString() == text })

    fun count(list: RecyclerView): Int = list.adapter?.itemCount ?: 0
}
