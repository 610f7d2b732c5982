/*
 * Checks what the Cart tab's Proceed does, using the orders and oprs that the StandInServer rule
 * records to see what was sent. The first test seeds a delivery address and a cart line, then
 * proceeds twice. An in-stock line becomes an order and empties the cart. A line over the stock
 * becomes an estimate with status "current" and leaves the order count as it was. The second test
 * steps through each check that stops Proceed with a toast or sheet, in the order the checks are
 * met, and ends by confirming no request was recorded.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.maxkeppeler.sheets.info.InfoSheet
import com.thevenot.placepicker.AddressData
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.profile.orders.EstimateSuccessSheet
import com.torronix.mindricapp.activity.profile.orders.InventoryCheckSheet
import com.torronix.mindricapp.activity.profile.orders.OrderListFragment
import com.torronix.mindricapp.activity.profile.orders.QuoteListFragment
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.allText
import com.torronix.mindricapp.testing.shownSheet
import com.torronix.mindricapp.testing.waitRunning
import com.torronix.mindricapp.testing.windowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The cart's "Proceed" sends the order or estimate request (POST opr/add) and opens the
 * sheet that leads to Orders or, for lines over the stock, to Quotes; its checks stop it first.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val app = ApplicationProvider.getApplicationContext<TorroNixApp>()
    private val repository = TorroNixRepository()

    /** MainActivity on the Cart tab, once the cart shows [total]. */
    private fun cart(total: String): MainActivity {
        // Each call builds a new MainActivity, so the second Proceed in the first test runs on a
        // fresh activity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        val shown = main.findViewById<View>(R.id.cart_total)
        // The failure message is the total's text, so a failed wait shows what the cart did
        // display.
        assertTrue(shown.allText(), waitRunning { shown.allText().contains(total) })
        return main
    }

    /** The Cart tab's Proceed button (other screens have one of the same id). */
    private val MainActivity.proceed: View
        get() = supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
            .requireView().findViewById(R.id.proceed_checkout_btn)

    @Test
    fun inStockCashOrderOpensOrdersAndLinesOverStockGoToQuotes() {
        StandInServer.logIn()
        app.applicationComponent.dataManager.apply {
            // The address and coordinates go straight into the data manager, so the delivery check
            // passes without the place picker.
            currentAddressName = "15 Liberation Road, Accra"; currentLat = "5.60372"; currentLon = "-0.18696"
        }
        // The count before is kept so the later checks hold whatever orders the server already
        // had.
        val orders = standIn.server.data().orders.size
        repository.saveRecord(Cart(productName = "Diclofenac Sodium 50 mg Tablets", productCode = 3, price = 28.0, quantity = 2))
        // 2 x 28.00 = 56.00.
        val main = cart("56.00")

        main.proceed.performClick()
        assertTrue(waitRunning { main.shownSheet<EstimateSuccessSheet>() != null })
        val order = standIn.server.data().orders.last()
        assertEquals(orders + 1, standIn.server.data().orders.size)
        assertEquals(listOf(3 to 2), order.lines.map { it.product_id to it.quantity })
        // A sent order empties the local cart.
        assertTrue(repository.getItems().isEmpty())
        val success = main.shownSheet<EstimateSuccessSheet>()!!.windowView
        assertTrue(success.allText().contains(main.getString(R.string.order_request_successful)))
        success.findViewById<View>(R.id.view_order_button).performClick()
        assertTrue(waitRunning { main.supportFragmentManager.fragments.any { it is OrderListFragment } })

        // 300 Ibuprofen, of 250 in stock: sent as an estimate, and the sheet leads to Quotes.
        repository.saveRecord(Cart(productName = "Ibuprofen 400 mg Tablets", productCode = 2, price = 32.0, quantity = 300))
        // 300 x 32.00 = 600.00.
        val second = cart("600.00")
        second.proceed.performClick()
        assertTrue(waitRunning { second.shownSheet<InventoryCheckSheet>() != null })
        val estimate = standIn.server.data().oprs.last()
        assertEquals(listOf(2 to 300), estimate.lines.map { it.product_id to it.quantity })
        assertEquals("current", estimate.status)
        // The order count is unchanged: the estimate went only into oprs.
        assertEquals(orders + 1, standIn.server.data().orders.size)
        val inventory = second.shownSheet<InventoryCheckSheet>()!!.windowView
        assertTrue(inventory.allText().contains("Ibuprofen 400 mg Tablets"))
        inventory.findViewById<View>(R.id.view_order_button).performClick()
        assertTrue(waitRunning { second.supportFragmentManager.fragments.any { it is QuoteListFragment } })
    }

    @Test
    fun noNetworkNoAddressAndAnUnapprovedCreditBuyerStopTheRequest() {
        // Client 1's credit-buyer application is set as not approved before logging in.
        standIn.server.approveCreditBuyer(1, false)
        StandInServer.logIn()
        val requests = standIn.server.data().oprs.size
        repository.saveRecord(Cart(productName = "Diclofenac Sodium 50 mg Tablets", productCode = 3, price = 28.0, quantity = 2))
        val main = cart("56.00")
        val proceed = main.proceed

        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // The current network is saved, then removed so the connectivity check fails; it is put
        // back right after the toast.
        connectivity.setActiveNetworkInfo(null)
        proceed.performClick()
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        connectivity.setActiveNetworkInfo(network)

        // Each stopped attempt is followed by a wait for Proceed to be enabled again before the
        // next click.
        assertTrue(waitRunning { proceed.isEnabled })
        proceed.performClick()
        // With a network but no delivery address set, the address check is the one that stops the
        // request.
        assertEquals(main.getString(R.string.no_delivery), ShadowToast.getTextOfLatestToast())

        // With a delivery address, credit: the buyer's application was rejected, so signing up
        // is offered; the client closes the offer and proceeds anyway.
        assertTrue(waitRunning { proceed.isEnabled })
        main.findViewById<View>(R.id.delivery_card_layout).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        // The delivery card starts the place picker for a result; the test answers it with
        // AddressData under ADDRESS_INTENT, as if a place were picked.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("ADDRESS_INTENT", AddressData(5.6, -0.2, null)))
        main.findViewById<View>(R.id.credit_switch_button).performClick()
        assertTrue(waitRunning { main.shownSheet<InfoSheet>()?.windowView?.allText()?.contains("Credit Buyer Signup") == true })
        assertEquals("Your credit buyer status is: rejected", ShadowToast.getTextOfLatestToast())
        main.shownSheet<InfoSheet>()!!.dismiss()

        assertTrue(waitRunning { proceed.isEnabled })
        proceed.performClick()
        assertTrue(waitRunning {
            main.supportFragmentManager.fragments.filterIsInstance<InfoSheet>()
                .any { it.dialog?.isShowing == true && it.windowView.allText().contains("not an approved credit buyer") }
        })
        // A one-second pause with a condition that never holds gives any request time to arrive
        // before the count is compared.
        waitRunning(1000) { false }
        assertEquals(requests, standIn.server.data().oprs.size)
    }
}
