package com.torronix.mindricapp.testing

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torronix.mindricapp.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
