package com.torronix.mindricapp.activity.profile.orders

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.amount
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.openFromProfile
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.pullToRefresh
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.shown
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.openOrderDetails
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profile > Orders, the list with the account totals, and an order's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class OrdersJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * Reads the app's local store, so a test can tell whether a sync wrote the server's change
     * through; null when that order is not stored.
     */
    private fun localOrder(id: Int) = TorroNixRepository().getAllOrders().firstOrNull { it.serverId == id }

    @Test
    fun orderListShowsTheServersOrdersAndAccountTotalsAndRefreshes() {
        val main = openFromProfile("Orders")
        val list = main.shown<OrderListFragment>()!!
        val view = list.requireView()
        val account = serverJson("client/1")

        // The stored orders show at once; the list then syncs them with the server.
        assertTrue(settle {
            // The sync is counted as done only when every row has orderDetailsString set, not just
            // when four rows exist.
            list.listSection.size() == 4 && list.listSection.data.all { it.orderDetailsString != null } &&
                view.findViewById<View>(R.id.recycler_view).isShown
        })
        // Rows without a serverId are dropped, and sorting removes any dependence on display
        // order.
        assertEquals(listOf(1001, 1002, 1003, 1004), list.listSection.data.mapNotNull { it.serverId }.sorted())
        assertTrue(settle {
            // The totals are not covered by the wait above, so they get their own wait. amount()
            // keeps only digits and dots, so "¢1,250.50" reads as 1250.5.
            view.findViewById<TextView>(R.id.outstanding_bal).amount() == account["outstanding_balance"].asDouble
        })
        // The 0.001 tolerance absorbs rounding in the text the screen shows.
        assertEquals(account["orders_amount"].asDouble, view.findViewById<TextView>(R.id.total_orders).amount(), 0.001)
        assertEquals(account["payment_amount"].asDouble, view.findViewById<TextView>(R.id.total_payments).amount(), 0.001)

        // The supplier moves an order on; pulling the list down brings the new status in.
        standIn.server.setOrderStatus(1003, "shipping")
        // Calls the refresh listener directly after setting isRefreshing, as the pull gesture
        // would.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).pullToRefresh()
        // The size must stay 4, so the refresh updates rows in place instead of adding them again.
        assertTrue(settle { localOrder(1003)?.status == "shipping" && list.listSection.size() == 4 })
        // The app itself must stop the refresh spinner once the sync ends.
        assertTrue(settle { !view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing })
    }

    @Test
    fun orderDetailsShowTheOrderAndRefreshFromTheServer() {
        val (_, details) = openOrderDetails(1002)
        val order = serverJson("order/1002")
        val view = details.requireView()
        val total = order["final_total"].asDouble
        val paid = order["total_payment"].asDouble
        assertEquals(total, view.findViewById<TextView>(R.id.total_price).amount(), 0.001)
        assertEquals(paid, view.findViewById<TextView>(R.id.total_payments).amount(), 0.001)
        // Outstanding is total minus paid: a total of 120.00 with 50.00 paid must show 70.00. The
        // wider tolerance allows for both displayed figures being rounded.
        assertEquals(total - paid, view.findViewById<TextView>(R.id.outstanding_bal_top).amount(), 0.01)
        assertEquals("Pending", view.findViewById<TextView>(R.id.status).text.toString())
        assertTrue(view.findViewById<View>(R.id.make_payment_layout).isShown)
        // The product lines arrive after the header fields, so they are waited for.
        assertTrue(settle { details.orderDetailsProducts.size == 2 })

        standIn.server.setOrderStatus(1002, "processing")
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).pullToRefresh()
        // The server's lowercase status shows capitalised, "processing" as "Processing".
        assertTrue(settle { view.findViewById<TextView>(R.id.status).text.toString() == "Processing" })
        // The refresh must update the fragment's order and the stored order alike.
        assertEquals("processing", details.order?.status)
        assertEquals("processing", localOrder(1002)?.status)
    }
}
