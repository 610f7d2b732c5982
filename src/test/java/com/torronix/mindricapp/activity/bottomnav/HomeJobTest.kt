/*
 * Tests Home on MainActivity under Robolectric. Each test builds the activity fresh through
 * openHome after the @Before log in, finds the RecyclerViews inside Home's view, and waits with
 * until for the server's data to fill them. It then taps rows and checks which fragment top
 * reports. The first test runs its taps in a fixed order and presses back after each one, because
 * every step assumes Home is showing again. The second test empties the server's promos before the
 * activity is built, so the carousel loads without them.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.category.CategoryDetailsFragment
import com.torronix.mindricapp.activity.category.CategoryListFragment
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.activity.profile.orders.OrderScreens.pullToRefresh
import com.torronix.mindricapp.activity.promo.PromoDetailsFragment
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.testing.Screens.count
import com.torronix.mindricapp.testing.Screens.pass
import com.torronix.mindricapp.testing.Screens.row
import com.torronix.mindricapp.testing.Screens.top
import com.torronix.mindricapp.testing.Screens.until
import com.torronix.mindricapp.testing.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Home: the category strip, the promo slides and the product grid (more pages on scroll)
 * from the server stand-in, and the screen each tap opens.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

    /**
     * The rule's server is reached through standIn.server.data(), which the tests edit in place to
     * change what the app loads next.
     */
    @get:Rule
    val standIn = StandInServer()

    /**
     * Runs before each test so MainActivity opens with a session already in place.
     */
    @Before
    fun logIn() = StandInServer.logIn()

    private fun openHome(): Pair<MainActivity, HomeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() throws unless exactly one HomeFragment is attached, so a missing or duplicate
        // Home fails here rather than at a later lookup.
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /**
     * After popping the shown screen, 300 ms pass so the fragment transaction settles before the
     * next tap or top check.
     */
    private fun MainActivity.back() { onBackPressed(); pass(300) }

    @Test
    fun homeShowsTheCatalogueAndEachTapOpensItsScreen() {
        val (main, home) = openHome()
        val strip = home.requireView().findViewById<RecyclerView>(R.id.category_recycler_view)
        val grid = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The carousel's first child is taken as the RecyclerView that holds the slides.
        val slides = home.requireView().findViewById<android.view.ViewGroup>(R.id.adverts_carousel)
            .getChildAt(0) as RecyclerView

        // 8 categories, Brands and See All; the "see all products" row and the first 10 products;
        // the 4 images of the 3 running promos.
        assertTrue(until { count(strip) == 10 && count(grid) == 11 && count(slides) == 4 })
        // Row 9 is the last of the 10 strip rows counted above, so See All sits at the end of the
        // strip.
        assertEquals("See All", row(strip, 9).findViewById<TextView>(R.id.category_title).text.toString())

        grid.scrollToPosition(10)
        // Position 10 is the last of the 11 grid rows; reaching it loads another page of 10, so 11
        // + 10 gives 21.
        assertTrue("the next page comes on scroll", until { count(grid) == 21 })

        row(slides, 0).performClick()
        assertTrue(until { top(main) is PromoDetailsFragment })
        // Only membership among the three running promos is checked, since which promo fills slide
        // 0 is not pinned.
        assertTrue(top(main)!!.requireArguments().getString("PROMO_NAME") in
            listOf("Malaria Season Offer", "Adoma Week", "Vitamin Boost"))
        main.back()

        val firstCategory = row(strip, 0).findViewById<TextView>(R.id.category_title).text.toString()
        row(strip, 0).performClick()
        assertTrue(until { top(main) is CategoryDetailsFragment })
        // The title shown on the tapped row must match the name passed in the new screen's
        // arguments.
        assertEquals(firstCategory, top(main)!!.requireArguments().getString("CATEGORY_NAME"))
        main.back()

        row(strip, 9).performClick()
        assertTrue(until { top(main) is CategoryListFragment })
        main.back()

        // Row 1 is read because row 0 of the grid is the see-all row.
        val name = row(grid, 1).findViewById<TextView>(R.id.product_name).text.toString()
        row(grid, 1).performClick()
        assertTrue(until { top(main) is ProductDetailsFragment })
        // The product is passed as a JSON string under PRODUCT_ITEM; decoding it with Gson into
        // DataItem shows that the tapped row's item was the one sent.
        val sent = Gson().fromJson(top(main)!!.requireArguments().getString("PRODUCT_ITEM"), DataItem::class.java)
        assertEquals(name, sent.product_name)
        main.back()

        // a pull to refresh brings the first page back, as the server has it now, in place of all
        // that was shown
        val secondProduct = row(grid, 2).findViewById<TextView>(R.id.product_name).text.toString()
        // Renaming the product in the server's data changes only what the next fetch returns, so
        // the old name stays on screen until the refresh.
        standIn.server.data().products.single { it.product_name == secondProduct }.product_name = "$secondProduct Forte"
        grid.scrollToPosition(0)
        home.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).pullToRefresh()
        // 11 means the see-all row plus one page of 10; the second page loaded earlier is dropped,
        // not kept.
        assertTrue(until { count(grid) == 11 })
        // The extra pause lets the rows bind the refreshed data before the name is read.
        pass(2000)
        assertEquals("$secondProduct Forte", row(grid, 2).findViewById<TextView>(R.id.product_name).text.toString())

        // The see_all_button lives inside row 0 of the grid.
        row(grid, 0).findViewById<android.view.View>(R.id.see_all_button).performClick()
        assertTrue(until { top(main) is ExploreFragment })
    }

    @Test
    fun withNoPromoRunningTheBannersShowAndATapOpensNothing() {
        standIn.server.data().promos.clear()
        val (main, home) = openHome()
        val slides = home.requireView().findViewById<android.view.ViewGroup>(R.id.adverts_carousel)
            .getChildAt(0) as RecyclerView

        // With the promo list empty, 3 slides are expected instead of the 4 promo images.
        assertTrue(until { count(slides) == 3 })
        row(slides, 0).performClick()
        pass(500)
        // A null top means no screen was pushed over Home by the tap.
        assertNull(top(main))
    }
}
