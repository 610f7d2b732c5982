/*
 * Drives the rating of one product of completed order 1001: it opens the order's details, taps the
 * rate button on the "Amoxicillin 500 mg Capsules" row and submits the RateOrderSheet three times.
 * The first submit has no rating and the second has no comment, and each is checked by the toast
 * it raises. The third submit is checked three ways: by its thanks toast, by the single review
 * stored in the server data for order 1001 and product 6, and by that product's rated flag in the
 * details fragment's own list.
 */
package com.torronix.mindricapp.activity.profile.orders

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.idle
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.openOrderDetails
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.root
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.rowWithText
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.sheet
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Rate a product of a completed order through RateOrderSheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class RateProductJobTest {

    /**
     * The rule's server data is where the submitted review is read back at the end.
     */
    @get:Rule
    val standIn = StandInServer()

    @Test
    fun rateAProductOfACompletedOrderAfterTheSheetsTwoChecks() {
        val (main, details) = openOrderDetails(1001)
        // Assigned inside the settle block so that the row found while waiting stays usable after
        // it; it stays null if no row with that text is ever shown.
        var row: View? = null
        assertTrue(settle { row = details.requireView().rowWithText("Amoxicillin 500 mg Capsules"); row != null })
        row!!.findViewById<View>(R.id.rate_button).performClick()
        var sheet: RateOrderSheet? = null
        assertTrue(settle { sheet = main.sheet(); sheet != null })
        val root = sheet!!.root()
        val submit = root.findViewById<View>(R.id.submit_rating_button)

        // idle runs after each rejected submit so that its toast is posted before the latest toast
        // is read.
        submit.performClick(); idle()
        assertEquals("Kindly select preferred rating", ShadowToast.getTextOfLatestToast())
        // The rating is set before the second submit so that this submit can fail only for the
        // missing comment.
        root.findViewById<RatingBar>(R.id.user_rating).rating = 4f
        submit.performClick(); idle()
        assertEquals("Kindly provide comment on your rating", ShadowToast.getTextOfLatestToast())
        root.findViewById<EditText>(R.id.rating_comment).setText("Genuine stock, well packed")
        submit.performClick()

        assertTrue(settle { ShadowToast.showedToast("Thank you for rating this product") })
        // single fails on zero or several matches, so a second stored review for the same order
        // and product would also fail the test.
        val review = standIn.server.data().reviews.single { it.order_id == 1001 && it.product_id == 6 }
        assertEquals(4.0, review.rating, 0.0)
        assertEquals("Genuine stock, well packed", review.review)
        // Read from the fragment's in-memory product list, so this checks that the screen updated
        // itself as well as the server.
        assertTrue(details.orderDetailsProducts.single { it.productID == 6 }.productRated == true)
    }
}
