package com.torronix.mindricapp.activity.profile.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.maxkeppeler.sheets.info.InfoSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.openOrderDetails
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.root
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.sheet
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.shown
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.tapRow
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.withText
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Cancel a pending order from its details; the error sheet when it can't be cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CancelOrderJobTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun cancelAPendingOrderThenTheErrorSheetForOneAlreadyBeingProcessed() {
        val (main, details) = openOrderDetails(1003)
        val view = details.requireView()
        view.findViewById<View>(R.id.cancel_order_button).performClick()
        // Cancelling goes to the server in the background, so the status text changes only when
        // the answer arrives; a single check straight after the click would miss it.
        assertTrue(settle { view.findViewById<TextView>(R.id.status).text.toString() == "Cancelled" })
        assertTrue(ShadowToast.showedToast("Order Cancelled successfully"))
        // isShown is false if this view or any parent is hidden, so this covers the whole payment
        // section.
        assertFalse(view.findViewById<View>(R.id.make_payment_layout).isShown)
        // Reads the server's copy over HTTP, not the app's local store.
        assertEquals("cancelled", serverJson("order/1003")["status"].asString)

        // The supplier starts processing order 1002 while its details are open; cancelling it fails.
        val list = main.shown<OrderListFragment>()!!
        // Adapter positions run one ahead of listSection.data indices, hence the 1 +.
        list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .tapRow(1 + list.listSection.data.indexOfFirst { it.serverId == 1002 })
        var other: OrderDetailsFragment? = null
        // The first details fragment can still be the last one found, so the wait also demands a
        // different instance with its view created.
        assertTrue(settle { other = main.shown(); other !== details && other?.view != null })
        // The status changes after the screen has loaded the order, so the screen still shows
        // cancel and the refusal comes from the server.
        standIn.server.setOrderStatus(1002, "processing")
        val cancel = other!!.requireView().findViewById<View>(R.id.cancel_order_button)
        cancel.performClick()
        var sheet: InfoSheet? = null
        // sheet() returns only an InfoSheet whose dialog is showing.
        assertTrue(settle { sheet = main.sheet(); sheet != null })
        assertNotNull(sheet!!.root().withText(main.getString(R.string.cancel_order_error)))
        // After the refusal the button must still be usable.
        assertTrue(cancel.isEnabled)
        assertEquals("processing", serverJson("order/1002")["status"].asString)
    }
}
