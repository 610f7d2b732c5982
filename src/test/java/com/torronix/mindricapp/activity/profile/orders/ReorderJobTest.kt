/*
 * Checks that reordering order 1003 asks first when the cart already holds a line. The test seeds
 * one Paracetamol line and taps reorder, then answers No and expects the cart to be unchanged. It
 * taps reorder again and answers Reorder, and then expects the cart to hold only the order's
 * lines, after which CartFragment is shown. cartLines reduces the cart table to productCode and
 * quantity pairs, so the comparisons ignore other columns and row order.
 */
package com.torronix.mindricapp.activity.profile.orders

import android.view.View
import com.maxkeppeler.sheets.info.InfoSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.bottomnav.CartFragment
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.advance
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.button
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.idle
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.openOrderDetails
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.root
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.sheet
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.shown
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reorder from an order's details, asked first since the cart already holds a product. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ReorderJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val repository = TorroNixRepository()

    /**
     * Returns a set, so row order does not matter and two rows with the same code and quantity
     * would count once.
     */
    private fun cartLines() = repository.retrieveList(Cart::class.java).map { it.productCode to it.quantity }.toSet()

    @Test
    fun reorderReplacesAFullCartOnlyWhenTheUserAgrees() {
        val (main, details) = openOrderDetails(1003)
        // This seeded line is what makes reorder ask first; the pair 1 to 2 is the cart expected
        // after No.
        repository.saveProduct(Cart(productName = "Paracetamol 500 mg Tablets", productCode = 1, quantity = 2, price = 23.5))
        val reorder = details.requireView().findViewById<View>(R.id.reorder_button)

        reorder.performClick()
        // Reassigned on each prompt so that the second tap acts on the sheet raised by that tap.
        var ask: InfoSheet? = null
        assertTrue(settle { ask = main.sheet(); ask != null })
        ask!!.root().button("No")!!.performClick()
        idle()
        // After No, only the seeded line remains: product 1 with quantity 2.
        assertEquals(setOf(1 to 2), cartLines())

        reorder.performClick()
        assertTrue(settle { ask = main.sheet(); ask != null })
        ask!!.root().button("Reorder")!!.performClick()
        // The seeded pair 1 to 2 is absent, so after Reorder the cart holds only the order's
        // products: 16 with quantity 4 and 23 with quantity 10.
        assertTrue(settle { cartLines() == setOf(16 to 4, 23 to 10) })
        advance(400)
        // Checked only after advance(400), which follows the cart contents already matching.
        assertNotNull(main.shown<CartFragment>())
    }
}
