/*
 * Opens ProductDetailsFragment in two ways: by tapping a product in the home grid, and by emitting
 * a ProductDetails deep link on DeepLinkBus. Each test then checks the four tabs through their
 * child fragments. Reviews added to the server's data before login feed the Feedback tab's star
 * chips and list. The tests also check the Recommended tab's list, and that an unknown product id
 * shows a toast and returns to the previous screen.
 */
package com.torronix.mindricapp.activity.productDetails

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.bottomnav.HomeFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductDescriptionFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductOverviewFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductRecommendationsFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductReviewFragment
import com.torronix.mindricapp.testing.Screens.count
import com.torronix.mindricapp.testing.Screens.row
import com.torronix.mindricapp.testing.Screens.top
import com.torronix.mindricapp.testing.Screens.until
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.utils.DeepLink
import com.torronix.mindricapp.utils.DeepLinkBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standins.server.ServerData

/**
 * Product details, opened both ways: from a product tap (its DataItem as PRODUCT_ITEM)
 * and by id (newInstance, as a product link does); an unknown id says "Product unavailable".
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * Each tab is a child fragment of the details fragment; single() fails if a tab type is
     * missing or appears twice.
     */
    private inline fun <reified T : Fragment> ProductDetailsFragment.tab(): android.view.View =
        childFragmentManager.fragments.filterIsInstance<T>().single().requireView()

    private fun ChipGroup.chips() = (0 until childCount).map { getChildAt(it) as Chip }

    /**
     * Every review made here is for product 26 by client 1. created_at puts a 0 before the id,
     * which gives two digits only for ids 1 to 9.
     */
    private fun review(id: Int, rating: Double) = ServerData.Review().apply {
        this.id = id; product_id = 26; client_id = 1; this.rating = rating; review = "Review $id"; created_at = "2024-09-0$id 12:00:00"
    }

    @Test
    fun aProductTapShowsTheFourTabsAndTheStarFilterNarrowsTheReviews() {
        // Ratings 5, 3 and 3 are added before anything loads, giving three reviews: two of 3 stars
        // and one of 5.
        standIn.server.data().reviews.addAll(listOf(review(2, 5.0), review(3, 3.0), review(4, 3.0)))
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val grid = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for all 11 grid rows before reading row 1.
        assertTrue(until { count(grid) == 11 })

        assertEquals("Amlodipine 5 mg Tablets", row(grid, 1).findViewById<TextView>(R.id.product_name).text.toString())
        row(grid, 1).performClick()
        assertTrue(until { (top(main) as? ProductDetailsFragment)?.view != null })
        val details = top(main) as ProductDetailsFragment
        val tabs = details.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Overview", "Feedback", "Description", "Recommended Products"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // There is one child fragment per tab, and the tab views are read only after all four
        // exist.
        assertTrue(until { details.childFragmentManager.fragments.size == 4 })

        val overview = details.tab<ProductOverviewFragment>()
        assertEquals("Amlodipine 5 mg Tablets", overview.findViewById<TextView>(R.id.product_name).text.toString())
        val carousel = overview.findViewById<ViewGroup>(R.id.product_image_carousel).getChildAt(0) as RecyclerView
        assertEquals(1, count(carousel))

        val feedback = details.tab<ProductReviewFragment>()
        val chips = feedback.findViewById<ChipGroup>(R.id.filter_by_chip_group)
        assertTrue(until { chips.childCount == 3 })
        // The chips come as All, then one per star rating in ascending order, each with its count.
        // All (3) counts only the three added reviews.
        assertEquals(listOf("All (3)", "3 Stars (2)", "5 Stars (1)"), chips.chips().map { it.text.toString() })
        val reviews = feedback.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, count(reviews))
        // Chip 1 is 3 Stars, which narrows the list to its two reviews; chip 0 brings back all
        // three.
        chips.chips()[1].performClick()
        assertTrue(until { count(reviews) == 2 })
        chips.chips()[0].performClick()
        assertTrue(until { count(reviews) == 3 })

        val description = details.tab<ProductDescriptionFragment>()
        assertEquals("Amlodipine 5 mg Tablets", description.findViewById<TextView>(R.id.product_name).text.toString())
        assertTrue(description.findViewById<TextView>(R.id.product_description).text.startsWith("Amlodipine 5 mg Tablets"))

        // The other products of its category (Heart & Blood Pressure: five), under a header.
        val recommended = details.tab<ProductRecommendationsFragment>().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(until { count(recommended) == 6 })
    }

    @Test
    fun aProductOpenedByIdLoadsFromTheServerAndAnUnknownIdIsUnavailable() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        DeepLinkBus.emit(DeepLink.ProductDetails("1"))
        // The safe call chain gives null until the fragment is on top and its tabs are attached,
        // so one wait covers both.
        assertTrue(until { (top(main) as? ProductDetailsFragment)?.childFragmentManager?.fragments?.size == 4 })
        val details = top(main) as ProductDetailsFragment
        assertEquals("Paracetamol 500 mg Tablets",
            details.tab<ProductOverviewFragment>().findViewById<TextView>(R.id.product_name).text.toString())
        val chips = details.tab<ProductReviewFragment>().findViewById<ChipGroup>(R.id.filter_by_chip_group)
        // Two chips, All and a single star chip, because All (1) shows one review for this
        // product.
        assertTrue(until { chips.childCount == 2 })
        assertEquals("All (1)", chips.chips()[0].text.toString())

        DeepLinkBus.emit(DeepLink.ProductDetails("999"))
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "Product unavailable" })
        // The unknown product's screen closes, back to the one under it.
        assertTrue(until { top(main) === details })
    }
}
