package com.torronix.mindricapp.activity.profile.orders

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.maxkeppeler.sheets.input.InputSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.amount
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.button
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.descendants
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.idle
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.openFromProfile
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.pullToRefresh
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.root
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.sheet
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.shown
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.tapRow
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.settle
import com.torronix.mindricapp.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Profile > Quotes, the list and details, refresh, negotiate, reject and accept. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class QuotesJobTest {

    @get:Rule
    val standIn = StandInServer()

    private fun estimate(code: String) = standIn.server.data().oprs.single { it.opr_code == code }

    private fun openQuote(main: MainActivity, code: String): QuoteDetailsFragment {
        val list = main.shown<QuoteListFragment>()!!
        // A row index means nothing until the sync has listed the code.
        check(settle { list.listSection.data.any { it.oprCode == code } }) { "$code not listed" }
        list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .tapRow(1 + list.listSection.data.indexOfFirst { it.oprCode == code })
        var details: QuoteDetailsFragment? = null
        // Matching oprSummary's code rejects an earlier details screen still found by shown(),
        // such as EST00501's when the plain quote is opened.
        check(settle { details = main.shown(); details?.oprSummary?.oprCode == code && details?.view != null })
        return details!!
    }

    /** A plain (not special) estimate sent by the client earlier: none of its lines is negotiable. */
    private fun plainEstimateOnServer(): String {
        // special_quote "0" makes the estimate plain; opr_details is a JSON array, here 2 of
        // product 16.
        val fields = mapOf("client_id" to "1", "order_type" to "cash", "special_quote" to "0",
            "opr_details" to """[{"product_id":16,"quantity":2}]""")
        val connection = URL(Constants.BASE_URL + "opr/add").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Values are URL-encoded, which the JSON's quotes and brackets need; keys go as they are.
        connection.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }.toByteArray())
        }
        // Any answer other than 200 stops the test before the screens are opened.
        check(connection.responseCode == 200)
        // Relies on each new estimate getting a higher id than all the existing ones.
        return standIn.server.data().oprs.maxByOrNull { it.id }!!.opr_code
    }

    @Test
    fun negotiateASpecialQuoteThenRejectAPlainOne() {
        // Posted before the app starts, so the first sync of the list already includes it.
        val plain = plainEstimateOnServer()
        val main = openFromProfile("Quotes")
        val list = main.shown<QuoteListFragment>()!!
        assertTrue(settle { list.listSection.size() == 2 })
        assertEquals("2", list.requireView().findViewById<TextView>(R.id.total_special_quotes).text.toString())

        val special = openQuote(main, "EST00501")
        val view = special.requireView()
        assertEquals("#EST00501", view.findViewById<TextView>(R.id.order_number).text.toString())
        val seed = estimate("EST00501")
        // The offered price is the sum of total_price minus discount over all lines: lines of 40
        // with 5 off and 30 with none show 65.00.
        assertEquals(seed.lines.sumOf { it.total_price - it.discount }, view.findViewById<TextView>(R.id.offered_price).amount(), 0.01)
        assertTrue(view.findViewById<View>(R.id.btn_negotiate).isEnabled)

        val line = special.listSection.get(0)
        val before = line.unitPrice!!
        // For example, 12.00 becomes 10.50.
        val proposed = before - 1.5
        // Position 1 is the row of listSection index 0.
        view.findViewById<RecyclerView>(R.id.recycler_view).tapRow(1)
        var input: InputSheet? = null
        assertTrue(settle { input = main.sheet(); input != null })
        // The price is required: Submit can't be tapped while it is empty.
        val submit = input!!.root().button("Submit")!!
        assertFalse(submit.isClickable)
        input!!.root().descendants().filterIsInstance<EditText>().first().setText(proposed.toString())
        // Idling lets the sheet react to the new text before Submit is checked.
        idle()
        assertTrue(submit.isClickable)
        submit.performClick(); idle()
        assertEquals("Update successful", ShadowToast.getTextOfLatestToast())
        // Compared exactly: the sheet received proposed.toString(), which reads back as the same
        // Double.
        assertEquals(proposed, special.listSection.get(0).unitPrice!!, 0.0)
        // A lone separator is no price: the line keeps the one it has.
        view.findViewById<RecyclerView>(R.id.recycler_view).tapRow(1)
        assertTrue(settle { input = main.sheet(); input != null })
        input!!.root().descendants().filterIsInstance<EditText>().first().setText(".")
        idle()
        input!!.root().button("Submit")!!.performClick(); idle()
        assertEquals(proposed, special.listSection.get(0).unitPrice!!, 0.0)

        // The negotiation is sent with the line price set above.
        view.findViewById<View>(R.id.btn_negotiate).performClick()
        assertTrue(settle { ShadowToast.showedToast("Order Negotiated successfully") })
        // The supplier's side took the proposed price in (at no less than its floor price).
        assertEquals(proposed, seed.lines.single { it.product_id == line.productID }.new_price!!, 0.001)

        val plainQuote = openQuote(main, plain)
        val plainView = plainQuote.requireView()
        assertFalse(plainView.findViewById<View>(R.id.btn_negotiate).isEnabled)
        // Its lines are not negotiable: tapping one opens no price sheet.
        plainView.findViewById<RecyclerView>(R.id.recycler_view).tapRow(1)
        // No InputSheet may be showing after the tap.
        assertEquals(null, main.sheet<InputSheet>())

        plainView.findViewById<View>(R.id.btn_reject).performClick()
        assertTrue(settle { ShadowToast.showedToast("Order Rejected successfully") })
        // On the server a rejected estimate is marked "past".
        assertEquals("past", estimate(plain).status)
        // The rejected estimate must also leave the list.
        assertTrue(settle { list.listSection.data.none { it.oprCode == plain } })
    }

    @Test
    fun refreshAQuoteAndAcceptItIntoAnOrder() {
        val main = openFromProfile("Quotes")
        val details = openQuote(main, "EST00501")
        val view = details.requireView()
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The spinner's stopping marks the end of the refresh; both lines must still be listed
        // after it.
        refresh.pullToRefresh()
        assertTrue(settle { !refresh.isRefreshing })
        assertEquals(2, details.listSection.size())

        view.findViewById<View>(R.id.btn_accept).performClick()
        assertTrue(settle { ShadowToast.showedToast("Order Placed successfully") })
        // Accepting closes the estimate on the server and creates an order that carries its code.
        assertEquals("closed", estimate("EST00501").status)
        val order = standIn.server.data().orders.single { it.opr_code == "EST00501" }
        // The new order must also reach the local store under its server id.
        assertTrue(settle { TorroNixRepository().retrieveList(Order::class.java).any { it.serverId == order.id } })
        assertNotEquals(null, main.shown<QuoteListFragment>())
    }
}
