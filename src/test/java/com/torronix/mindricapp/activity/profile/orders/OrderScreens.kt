package com.torronix.mindricapp.activity.profile.orders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.StandInServer.Companion.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test support for the order and quote screens: reaching them from Profile and touching them. */
internal object OrderScreens {

    /** Logs the seed client in, opens MainActivity on the Profile tab and taps the row [title]. */
    fun openFromProfile(title: String): MainActivity {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 3
        var row: View? = null
        check(settle { row = main.window.decorView.rowWithText(title); row != null }) { "no Profile row $title" }
        row!!.performClick()
        idle()
        return main
    }

    /** Profile > Orders, then taps order [orderId] in the list; returns its details screen. */
    fun openOrderDetails(orderId: Int): Pair<MainActivity, OrderDetailsFragment> {
        val main = openFromProfile("Orders")
        val list = main.shown<OrderListFragment>()!!
        // The list shows the stored orders, then syncs them with the server; this waits for the sync.
        check(settle { list.listSection.data.any { it.serverId == orderId && it.orderDetailsString != null } }) {
            "order $orderId not listed"
        }
        list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .tapRow(1 + list.listSection.data.indexOfFirst { it.serverId == orderId })
        var details: OrderDetailsFragment? = null
        check(settle { details = main.shown(); details?.view != null }) { "no details of order $orderId" }
        return main to details!!
    }

    inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** The sheet or dialog fragment of type T that is showing. */
    inline fun <reified T : DialogFragment> MainActivity.sheet(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }

    fun DialogFragment.root(): View = dialog!!.window!!.decorView

    /** Taps row [adapterPosition] of the list, scrolling to it first. */
    fun RecyclerView.tapRow(adapterPosition: Int) {
        scrollToPosition(adapterPosition)
        idle()
        findViewHolderForAdapterPosition(adapterPosition)!!.itemView.performClick()
        idle()
    }

    /** The list row (a RecyclerView child) holding a text view that reads [text]. */
    fun View.rowWithText(text: String): View? {
        for (view in descendants().filterIsInstance<TextView>().filter { it.text.toString() == text }) {
            var child: View = view
            var parent = view.parent
            while (parent is View && parent !is RecyclerView) { child = parent; parent = parent.parent }
            if (parent is RecyclerView) return child
        }
        return null
    }

    /** The first shown text view (buttons included) that reads [text]. */
    fun View.withText(text: String): TextView? =
        descendants().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** The shown button that reads [text] (sheet buttons included). */
    fun View.button(text: String): android.widget.Button? = descendants().filterIsInstance<android.widget.Button>()
        .firstOrNull { it.isShown && it.text.toString() == text }

    fun View.descendants(): Sequence<View> = sequence {
        yield(this@descendants)
        if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
    }

    /** Pulls the list down, as the user does to refresh it. */
    fun SwipeRefreshLayout.pullToRefresh() {
        isRefreshing = true
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The amount a MoneyTextView shows. */
    fun TextView.amount(): Double = text.toString().replace(Regex("[^0-9.]"), "").toDouble()

    /**
     * waitFor, letting app time pass as well, so the screens' own short delays (before a sync, a
     * toast or a navigation) run out while the background calls finish.
     */
    fun settle(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean = waitFor(timeoutMs) { advance(20); done() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [ms] of app time pass (the app's own delays before it acts). */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** What the server stand-in answers for [path], read over HTTP as the app reads it. */
internal fun serverJson(path: String): com.google.gson.JsonObject =
    com.google.gson.JsonParser.parseString(java.net.URL(com.torronix.mindricapp.utils.Constants.BASE_URL + path).readText())
        .asJsonObject.getAsJsonObject("data_one")
