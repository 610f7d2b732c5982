/*
 * Logs in, opens MainActivity and waits for Home's category strip before tapping through the
 * screens. The Brands entry opens BrandListFragment and a brand opens BrandDetailsFragment. Each
 * screen's own back button is then pressed until top reports nothing over Home, and finally the
 * toolbar avatar opens NotificationFragment. Each step waits with until because the lists fill
 * only after the server answers.
 */
package com.torronix.mindricapp.activity.brand

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.bottomnav.HomeFragment
import com.torronix.mindricapp.activity.bottomnav.NotificationFragment
import com.torronix.mindricapp.testing.Screens.count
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

/**
 * The brand and notification screens, reached from Home: the "Brands" entry of the category strip
 * opens the brand list, a brand its products; the toolbar's avatar opens the notifications.
 */
@RunWith(RobolectricTestRunner::class)
class BrandsAndNotificationsJobTest {

    @get:Rule
    val standIn = StandInServer()

    /** The screen's own back button (the ripple layout hands clicks to its child). */
    private fun View.back() = findViewById<android.view.ViewGroup>(R.id.back_btn_ripple).getChildAt(0).performClick()

    @Test
    fun homeOpensTheBrandsABrandsProductsAndTheNotifications() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val strip = home.requireView().findViewById<RecyclerView>(R.id.category_recycler_view)
        // All 10 strip entries must be bound before the Brands row is looked up.
        assertTrue(until { count(strip) == 10 })

        rowWith(strip, R.id.category_title, "Brands").performClick()
        assertTrue(until { top(main) is BrandListFragment })
        val brands = top(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The brand list must show the 5 brands held in the server's data.
        assertTrue(until { count(brands) == 5 })

        rowWith(brands, R.id.brand_name, "Adoma Laboratories").performClick()
        assertTrue(until { top(main) is BrandDetailsFragment })
        val details = top(main)!!.requireView()
        assertEquals("Adoma Laboratories", details.findViewById<TextView>(R.id.brand_name).text.toString())
        val products = details.findViewById<RecyclerView>(R.id.recycler_view)
        // At least 8 rows must be bound before row 0 is read; the exact count is not pinned.
        assertTrue(until { count(products) >= 8 })
        assertEquals("Artemether/Lumefantrine 20/120 mg Tablets",
            row(products, 0).findViewById<TextView>(R.id.product_name).text.toString())

        // Back on the details screen returns to the list, and back on the list returns to Home,
        // where top is null.
        details.back()
        assertTrue(until { top(main) is BrandListFragment })
        top(main)!!.requireView().back()
        assertTrue(until { top(main) == null })

        main.findViewById<View>(R.id.avatar_view).performClick()
        assertTrue(until { top(main) is NotificationFragment })
        // Only the fragment is waited for, so the 5 notification rows must already be bound when
        // it reaches the top.
        assertEquals(5, count(top(main)!!.requireView().findViewById(R.id.recycler_view)))
    }
}
