/*
 * Pays through two entry points: the Orders list, an on-account payment up to the outstanding
 * balance, and a cash order's details, paid at its full total. Each test opens PaymentActivity
 * from the intent MainActivity started. The amount is checked against the GHS 1.00 floor and the
 * amount due. PaymentActivity then starts PaymentWebViewActivity with a payment/add URL whose last
 * segment carries the request, which the tests decode and compare. Expected figures are read from
 * the server with serverJson, and each activity's result is passed back by hand to the screen that
 * started it.
 */
package com.torronix.mindricapp.activity.payment

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.profile.orders.OrderListFragment
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.advance
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.amount
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.idle
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.openFromProfile
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.shown
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.openOrderDetails
import com.torronix.mindricapp.activity.profile.orders.serverJson
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.settle
import com.torronix.mindricapp.utils.Constants
import im.delight.android.webview.AdvancedWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * Pay from the order list (on account) and from an order's details, through PaymentActivity
 * and the billing page in PaymentWebViewActivity.
 *
 * A WebView under Robolectric neither fetches pages nor runs their JavaScript, so the test fetches
 * the payment URL itself (as the web view would), lets the billing side mark the payment paid
 * (server.markPaid), sees the page now calls AndroidCallback.performClick, and calls the bridge
 * object the activity registered under that name, as the page does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class PayJobTest {

    @get:Rule
    val standIn = StandInServer()

    /** The next screen this activity started of type T (the app's permission requests are passed over). */
    private inline fun <reified T : Activity> Activity.started(): Intent? =
        generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }

    @Test
    fun payOnAccountFromTheOrderListThroughTheBillingPage() {
        val main = openFromProfile("Orders")
        val listView = main.shown<OrderListFragment>()!!.requireView()
        // Read from the server, and the list must show the same figure before any payment.
        val due = serverJson("client/1")["outstanding_balance"].asDouble
        assertTrue(settle { listView.findViewById<TextView>(R.id.outstanding_bal).amount() == due })

        listView.findViewById<View>(R.id.make_payment_button).performClick()
        // started() drains the queue of started intents until the first one for the given class.
        // Every intent taken before the match is consumed and lost, and null comes back when none
        // matches.
        val payIntent = main.started<PaymentActivity>()!!
        assertEquals("account", payIntent.getStringExtra("order_type"))
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, payIntent).setup().get()
        val amount = pay.findViewById<EditText>(R.id.amount)
        val payButton = pay.findViewById<View>(R.id.make_payment_button)

        // 0.50 is under the GHS 1.00 minimum and due + 1 is over the amount due, so each click
        // must stop at its own toast.
        amount.setText("0.50")
        payButton.performClick(); idle()
        assertEquals("Amount entered cannot be less than GHS 1.00", ShadowToast.getTextOfLatestToast())
        amount.setText((due + 1).toString())
        payButton.performClick(); idle()
        assertEquals("Amount entered cannot be more than the amount due", ShadowToast.getTextOfLatestToast())

        amount.setText(due.toString())
        payButton.performClick()
        advance(1000)
        var webIntent: Intent? = null
        // started() consumes intents, so the first match is kept and a later poll cannot replace
        // it with null.
        assertTrue(settle { webIntent = webIntent ?: pay.started<PaymentWebViewActivity>(); webIntent != null })
        assertEquals(PaymentWebViewActivity::class.java.name, webIntent!!.component!!.className)
        val url = webIntent!!.getStringExtra("url")!!
        assertTrue(url.startsWith("${Constants.BASE_URL}payment/add/"))
        // The URL's last path segment is URL-safe Base64 of the request's JSON. An account payment
        // carries order id 0, the same id that markPaid takes below.
        val request = JsonParser.parseString(String(Base64.decode(url.substringAfterLast('/'), Base64.URL_SAFE))).asJsonObject
        assertEquals(1, request["client_id"].asInt)
        assertEquals(0, request["order_id"].asInt)
        assertEquals(due, request["paid_amount"].asDouble, 0.001)
        assertEquals("account", request["order_type"].asString)

        val web = Robolectric.buildActivity(PaymentWebViewActivity::class.java, webIntent).setup().get()
        val webView = web.findViewById<AdvancedWebView>(R.id.webview)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The billing page answers unpaid until the billing side records the payment.
        assertTrue(URL(url).readText().contains("UNPAID"))
        assertTrue(standIn.server.markPaid(0))
        assertTrue(URL(url).readText().contains("AndroidCallback.performClick('paid')"))
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidCallback")
        // getJavascriptInterface returns a plain Object, so performClick is looked up by
        // reflection and made accessible, then called with the 'paid' argument the served page
        // passes.
        bridge.javaClass.getMethod("performClick", String::class.java).apply { isAccessible = true }.invoke(bridge, "paid")
        idle()
        assertTrue(web.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)

        // Each screen hands the success back; the order list then reloads the account from the server.
        shadowOf(pay).receiveResult(webIntent, Activity.RESULT_OK, Intent())
        assertTrue(pay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        shadowOf(main).receiveResult(payIntent, Activity.RESULT_OK, Intent())
        assertTrue(settle { listView.findViewById<TextView>(R.id.outstanding_bal).amount() == 0.0 })

        // With nothing due, the click must only show a toast; started() finding no PaymentActivity
        // shows none was launched.
        listView.findViewById<View>(R.id.make_payment_button).performClick()
        assertEquals("You do not have any outstanding payments", ShadowToast.getTextOfLatestToast())
        assertEquals(null, main.started<PaymentActivity>())
    }

    @Test
    fun payACashOrderFromItsDetailsInFull() {
        val (main, details) = openOrderDetails(1003)
        val due = serverJson("order/1003")["final_total"].asDouble

        details.requireView().findViewById<View>(R.id.make_payment_button).performClick()
        val payIntent = main.started<PaymentActivity>()!!
        // The details screen passes the order id, the cash type and the total as extras, and the
        // total is compared within 0.01.
        assertEquals(1003, payIntent.getIntExtra("order_id", 0))
        assertEquals("cash", payIntent.getStringExtra("order_type"))
        assertEquals(due, payIntent.getDoubleExtra("amount_due", 0.0), 0.01)

        // A cash order is paid in full: no amount to enter.
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, payIntent).setup().get()
        assertEquals("ORD 1003", pay.findViewById<TextView>(R.id.order_number).text.toString())
        // isShown is false when the view or any of its parents is not visible.
        assertFalse(pay.findViewById<View>(R.id.amount).isShown)
        pay.findViewById<View>(R.id.make_payment_button).performClick()
        advance(1000)
        var webIntent: Intent? = null
        assertTrue(settle { webIntent = webIntent ?: pay.started<PaymentWebViewActivity>(); webIntent != null })
        // Decoded as for the account payment; here the order id is the order's own, 1003.
        val request = JsonParser.parseString(String(Base64.decode(
            webIntent!!.getStringExtra("url")!!.substringAfterLast('/'), Base64.URL_SAFE))).asJsonObject
        assertEquals(1003, request["order_id"].asInt)
        assertEquals(due, request["paid_amount"].asDouble, 0.01)
    }
}
