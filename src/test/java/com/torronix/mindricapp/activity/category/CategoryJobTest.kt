/*
 * Adds a ninth category, Dermatology, with no products to the server's data before logging in, so
 * both a filled category and an empty one can be reached. The test goes from Home's See All to
 * CategoryListFragment, opens Antimalarials and its description InfoSheet, then dismisses the
 * sheet, goes back and opens Dermatology to check the empty view. Every step waits with until
 * because each screen fills only after the server answers.
 */
package com.torronix.mindricapp.activity.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.maxkeppeler.sheets.info.InfoSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.bottomnav.HomeFragment
import com.torronix.mindricapp.testing.Screens.count
import com.torronix.mindricapp.testing.Screens.pass
import com.torronix.mindricapp.testing.Screens.row
import com.torronix.mindricapp.testing.Screens.rowWith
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
import standins.server.ServerData

/**
 * Categories: Home's "See All" lists them, a category shows its products and "Read more"
 * its description; a category with no products shows the empty view.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryJobTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun categoryListShowsACategorysProductsAndItsDescription() {
        // The category is added before log in and before MainActivity is built, so the first load
        // already includes it.
        standIn.server.data().categories.add(ServerData.Category().apply { id = 9; category_name = "Dermatology" })
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val strip = home.requireView().findViewById<RecyclerView>(R.id.category_recycler_view)
        // 11 strip entries are the 10 of the default data plus the added category.
        assertTrue(until { count(strip) == 11 })

        rowWith(strip, R.id.category_title, "See All").performClick()
        assertTrue(until { top(main) is CategoryListFragment })
        val categories = top(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list shows 9 categories, the default 8 plus Dermatology.
        assertTrue(until { count(categories) == 9 })

        rowWith(categories, R.id.category_title, "Antimalarials").performClick()
        assertTrue(until { top(main) is CategoryDetailsFragment })
        val details = top(main)!!.requireView()
        val products = details.findViewById<RecyclerView>(R.id.recycler_view)
        // The description header and the category's four products
        assertTrue(until { count(products) == 5 })
        // Row 1 is the first product because row 0 is the description header.
        assertEquals("Artemether/Lumefantrine 20/120 mg Tablets",
            row(products, 1).findViewById<TextView>(R.id.product_name).text.toString())

        row(products, 0).findViewById<View>(R.id.read_more_button).performClick()
        // The InfoSheet is looked for among the attached fragments.
        assertTrue(until { main.supportFragmentManager.fragments.any { it is InfoSheet } })

        // A category without products shows the empty view.
        main.supportFragmentManager.fragments.filterIsInstance<InfoSheet>().forEach { it.dismiss() }
        // Goes back from the details screen to the list; the pause lets the transaction settle
        // before a list row is tapped.
        main.onBackPressed()
        pass(300)
        rowWith(categories, R.id.category_title, "Dermatology").performClick()
        // The earlier details screen was also a CategoryDetailsFragment, so the wait matches on
        // the Dermatology name in the arguments.
        assertTrue(until { (top(main) as? CategoryDetailsFragment)?.arguments?.getString("CATEGORY_NAME") == "Dermatology" })
        // The empty view must become visible once the category's empty product list has loaded.
        assertTrue(until { top(main)!!.requireView().findViewById<View>(R.id.empty_view).visibility == View.VISIBLE })
    }
}
