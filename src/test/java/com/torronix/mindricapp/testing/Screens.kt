package com.torronix.mindricapp.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
