package com.torronix.mindricapp.activity.bottomnav

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.allText
import com.torronix.mindricapp.testing.waitRunning
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The Cart tab re-prices its lines from the server, follows quantity changes and
 * deletions, switches between cash and credit prices and offers the special quote.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val repository = TorroNixRepository()

    /** The Cart tab once it has re-priced two lines added earlier at stale prices. */
    private fun openCartWithTwoStaleLines(): MainActivity {
        StandInServer.logIn()
        // Paracetamol (25.00 cash, 23.50 credit) with a 5 % promo, Diclofenac (28.00 cash, 26.00
        // credit).
        repository.saveRecord(Cart(productName = "Paracetamol 500 mg Tablets", productCode = 1, price = 1.0, quantity = 4, discountPercentage = 5.0))
        repository.saveRecord(Cart(productName = "Diclofenac Sodium 50 mg Tablets", productCode = 3, price = 1.0, quantity = 2))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        val total = main.findViewById<View>(R.id.cart_total)
        // 4 x 25.00 - 5 % + 2 x 28.00
        assertTrue(total.allText(), waitRunning { total.allText().contains("151.00") })
        return main
    }

    /** The cart line that shows [name]. */
    private fun RecyclerView.line(name: String): View =
        (0 until childCount).map { getChildAt(it) }.single { it.allText().contains(name) }

    @Test
    fun cartIsRepricedAndFollowsQuantityTypeAndDeletion() {
        val main = openCartWithTwoStaleLines()
        val total = main.findViewById<View>(R.id.cart_total)
        // The seed client is rated, so the special quote is offered.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.special_quote_layout).visibility)

        // One more Diclofenac, through the line's "+".
        val rows = main.findViewById<RecyclerView>(R.id.product_recycler_view)
        (rows.line("Diclofenac").findViewById<ViewGroup>(R.id.quantity_number_picker).getChildAt(2)).performClick()
        assertTrue(total.allText(), waitRunning { total.allText().contains("179.00") })
        assertEquals(3, repository.getItems().single { it.productCode == 3 }.quantity)

        // Credit prices for the approved credit buyer: 4 x 23.50 - 5 % + 3 x 26.00.
        main.findViewById<View>(R.id.credit_switch_button).performClick()
        assertTrue(total.allText(), waitRunning { total.allText().contains("167.30") })

        // Deleting asks first: Cancel keeps the line, Delete removes it.
        val paracetamol = rows.line("Paracetamol")
        paracetamol.findViewById<View>(R.id.remove_btn).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        waitRunning(500) { false }
        assertEquals(2, repository.getItems().size)

        paracetamol.findViewById<View>(R.id.remove_btn).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(total.allText(), waitRunning { total.allText().contains("78.00") })
        assertEquals(listOf(3), repository.getItems().map { it.productCode })
    }

    @Test
    fun quickChangesOnTwoLinesAreBothKept() {
        val main = openCartWithTwoStaleLines()
        val total = main.findViewById<View>(R.id.cart_total)

        // "+" on both lines within the 500 ms that a quantity change waits for.
        val rows = main.findViewById<RecyclerView>(R.id.product_recycler_view)
        fun plus(name: String) = rows.line(name).findViewById<ViewGroup>(R.id.quantity_number_picker).getChildAt(2).performClick()
        plus("Paracetamol")
        plus("Diclofenac")
        // 5 x 25.00 - 5 % + 3 x 28.00
        assertTrue(total.allText(), waitRunning { total.allText().contains("202.75") })
        assertEquals(mapOf(1 to 5, 3 to 3), repository.getItems().associate { it.productCode to it.quantity })
    }
}
