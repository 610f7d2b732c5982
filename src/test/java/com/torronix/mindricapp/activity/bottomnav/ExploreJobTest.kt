/*
 * Walks Explore in one test, in order. It opens Explore from Home's see-all, pages by scrolling,
 * searches, filters by a category through the filter sheet, clears the filter and finally searches
 * for nothing. Each step waits on the list's row count and then checks names read from the rows or
 * from the fragment's listSection data.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.maxkeppeler.sheets.input.InputSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.testing.Screens.count
import com.torronix.mindricapp.testing.Screens.pass
import com.torronix.mindricapp.testing.Screens.row
import com.torronix.mindricapp.testing.Screens.top
import com.torronix.mindricapp.testing.Screens.until
import com.torronix.mindricapp.testing.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Explore: search, paging, the filter sheet by category and clearing it; a search with no
 * result offers the product request sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreJobTest {

    @get:Rule
    val standIn = StandInServer()

    private fun names(list: RecyclerView) =
        (0 until count(list)).map { row(list, it).findViewById<TextView>(R.id.product_name).text.toString() }

    @Test
    fun searchPageFilterByCategoryClearItAndAnEmptySearchOffersAProductRequest() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val homeGrid = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val strip = home.requireView().findViewById<RecyclerView>(R.id.category_recycler_view)
        assertTrue(until { count(homeGrid) == 11 && count(strip) == 10 })

        // Home's "see all products" opens Explore with every product, ten a page.
        row(homeGrid, 0).findViewById<View>(R.id.see_all_button).performClick()
        assertTrue(until { top(main) is ExploreFragment })
        val explore = top(main) as ExploreFragment
        val view = explore.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        val search = view.findViewById<SearchView>(R.id.search)
        // The first page holds ten products.
        assertTrue(until { count(list) == 10 })
        list.scrollToPosition(9)
        // A scroll while the next page is on its way asks for no other page: each product comes once.
        pass(100)
        list.scrollToPosition(0)
        pass(100)
        list.scrollToPosition(9)
        // At least 20 rows means the second page of ten has arrived.
        assertTrue(until { count(list) >= 20 })
        pass(1500)
        // After a further pause, the data must be exactly the first 20 product names sorted
        // case-insensitively; a second request for the same page would show up as repeated or
        // out-of-order names.
        assertEquals(standIn.server.data().products.map { it.product_name }.sortedBy { it.lowercase() }.take(20),
            explore.listSection.data.map { it.product_name })

        search.setQuery("amox", false)
        assertTrue(until { count(list) == 2 })
        assertEquals(listOf("Amoxicillin 500 mg Capsules", "Amoxicillin/Clavulanate 625 mg Tablets"), names(list))

        view.findViewById<View>(R.id.filter_fab).performClick()
        // The filter sheet is used once its view exists.
        assertTrue(until { explore.sheet?.view != null })
        val sheet = explore.sheet!!.requireView()
        sheet.findViewById<View>(R.id.radio_button_category).performClick()
        val chips = sheet.findViewById<ChipGroup>(R.id.categories_chip_group)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }
            .single { it.text == "Antimalarials" }.performClick()
        sheet.findViewById<View>(R.id.apply_filter).performClick()
        // isVisible != true also holds when the sheet is null, so either way the sheet counts as
        // closed.
        assertTrue(until { count(list) == 4 && explore.sheet?.isVisible != true })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.filtering_by_layout).visibility)
        assertEquals("Filtering by: Antimalarials", view.findViewById<TextView>(R.id.filtering_by).text.toString())
        // Membership in the category is judged by the substrings "Art" and "Sulfadoxine" in each
        // name.
        assertTrue(names(list).all { it.contains("Art") || it.contains("Sulfadoxine") })

        view.findViewById<View>(R.id.close_icon).performClick()
        // Clearing the filter brings back a first page of ten rows.
        assertTrue(until { count(list) == 10 })
        assertEquals(View.GONE, view.findViewById<View>(R.id.filtering_by_layout).visibility)

        // A search that finds nothing shows the empty view and offers a product request.
        search.setQuery("zzzz", false)
        assertTrue(until { view.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE })
        val requestButton = view.findViewById<View>(R.id.product_request_button)
        assertEquals(View.VISIBLE, requestButton.visibility)
        requestButton.performClick()
        // The request sheet counts as offered once an InputSheet is added to the activity's
        // fragment manager.
        assertTrue(until { main.supportFragmentManager.fragments.any { it is InputSheet && it.isAdded } })
    }
}
