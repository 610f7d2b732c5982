/*
 * Adds products to the cart from Home's grid, a category, a promo, Explore, a product's overview
 * and its recommendations. It then reads the saved Cart line from TorroNixRepository to check
 * quantity, discount and stock. Before each test, openHome logs in, builds MainActivity and waits
 * for Home's lists to load. addRow taps a row's cart button, waits for the added-to-cart panel and
 * finds the stored line by the row's product name, so later checks use the stored line rather than
 * the screen.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.category.CategoryDetailsFragment
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductOverviewFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductRecommendationsFragment
import com.torronix.mindricapp.activity.promo.PromoDetailsFragment
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.Screens.count
import com.torronix.mindricapp.testing.Screens.pass
import com.torronix.mindricapp.testing.Screens.row
import com.torronix.mindricapp.testing.Screens.rowWith
import com.torronix.mindricapp.testing.Screens.top
import com.torronix.mindricapp.testing.Screens.until
import com.torronix.mindricapp.testing.StandInServer
import it.sephiroth.android.library.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Add to cart from each place that offers it: the line reaches the cart with its promo
 * discount and stock, the added-to-cart panel shows, Proceed opens the cart and
 * Continue shopping goes back to shopping. (The cart's rules: CartRulesTest.)
 */
@RunWith(RobolectricTestRunner::class)
class AddToCartJobTest {

    @get:Rule
    val standIn = StandInServer()

    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun openHome() {
        StandInServer.logIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails if the activity holds no HomeFragment or more than one.
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Rows are picked by position below, so the tests start only once the grid shows 11 rows
        // and the category strip 10.
        assertTrue(until { count(grid(home)) == 11 && count(home.requireView().findViewById(R.id.category_recycler_view)) == 10 })
    }

    private fun grid(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    private fun panel(f: Fragment) = f.requireView().findViewById<View>(R.id.added_to_cart_layout)

    /**
     * singleOrNull gives null both for no match and for two lines with the same name, so a
     * duplicate makes addRow's !! throw.
     */
    private fun line(name: String): Cart? = TorroNixRepository().getItems().singleOrNull { it.productName == name }

    /** Taps the cart button of [position] in [f]'s list; the panel shows and the line is in the cart. */
    private fun addRow(f: Fragment, position: Int, list: RecyclerView = grid(f)): Cart {
        // The name is read before the click because the stored line is looked up by it afterwards.
        val name = row(list, position).findViewById<TextView>(R.id.product_name).text.toString()
        row(list, position).findViewById<View>(R.id.cart_btn).performClick()
        assertTrue("panel after adding $name", until { panel(f).visibility == View.VISIBLE })
        return line(name)!!
    }

    private fun click(f: Fragment, id: Int) = f.requireView().findViewById<View>(id).performClick()

    @Test
    fun fromHomeACategoryAndAPromo() {
        val amlodipine = addRow(home, 1)
        assertEquals(1, amlodipine.quantity)
        assertEquals(210, amlodipine.productStock)
        // A product with no promo is still stored with a non-null discount of 0.0.
        assertEquals(0.0, amlodipine.discountPercentage!!, 0.0)
        click(home, R.id.proceed_checkout_btn)
        // The cart is page 2 of the main ViewPager; the next line moves back to page 0 to carry on
        // from Home.
        assertTrue("Proceed opens the cart tab", until { main.findViewById<ViewPager>(R.id.view_pager).currentItem == 2 })
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 0

        val strip = home.requireView().findViewById<RecyclerView>(R.id.category_recycler_view)
        rowWith(strip, R.id.category_title, "Antimalarials").performClick()
        assertTrue(until { top(main) is CategoryDetailsFragment && count(grid(top(main)!!)) == 5 })
        val category = top(main)!!
        // The antimalarial promo (10 %) and the maker's (5 %)
        val artemether = addRow(category, 1)
        assertEquals("Artemether/Lumefantrine 20/120 mg Tablets", artemether.productName)
        // The two promos add up: 10 + 5 = 15 percent.
        assertEquals(15.0, artemether.discountPercentage!!, 0.0)
        assertEquals(500, artemether.productStock)
        click(category, R.id.continue_shopping_button)
        assertTrue(until { panel(category).visibility == View.GONE })
        main.onBackPressed()
        // Back pops the category screen; the pause lets that finish before Home is used again.
        pass(300)

        // The carousel's first child is used as its RecyclerView of slides.
        val slides = home.requireView().findViewById<ViewGroup>(R.id.adverts_carousel).getChildAt(0) as RecyclerView
        row(slides, 0).performClick()
        assertTrue(until { top(main) is PromoDetailsFragment && count(grid(top(main)!!)) > 1 })
        val promo = top(main)!!
        val promoLine = addRow(promo, 1)
        // Only a positive discount and stock are checked, so the test holds whichever promo the
        // first slide shows.
        assertTrue(promoLine.discountPercentage!! > 0.0 && promoLine.productStock > 0)
        click(promo, R.id.proceed_checkout_btn)
        assertTrue(until { top(main) is CartFragment })
    }

    @Test
    fun fromExploreAProductsOverviewAndItsRecommendations() {
        // The see-all button sits in the first row of Home's grid.
        row(grid(home), 0).findViewById<View>(R.id.see_all_button).performClick()
        assertTrue(until { top(main) is ExploreFragment && count(grid(top(main)!!)) == 10 })
        val explore = top(main)!!
        assertEquals(150, addRow(explore, 1).productStock)
        click(explore, R.id.continue_shopping_button)
        assertTrue(until { panel(explore).visibility == View.GONE })
        main.onBackPressed()
        pass(300)

        row(grid(home), 3).performClick()
        // The product screen is taken as ready once its child fragment manager holds four
        // fragments, among them the overview and recommendations tabs used below.
        assertTrue(until { (top(main) as? ProductDetailsFragment)?.childFragmentManager?.fragments?.size == 4 })
        val details = top(main) as ProductDetailsFragment
        val overview = details.childFragmentManager.fragments.filterIsInstance<ProductOverviewFragment>().single()
        val picker = overview.requireView().findViewById<NumberPicker>(R.id.ticket_count_number_picker)
        assertEquals(1, picker.progress)
        // Tapping the picker's third child once moves the quantity from 1 to 2, which the stored
        // line then shows.
        picker.getChildAt(2).performClick() // "+"
        click(overview, R.id.add_to_cart)
        assertTrue(until { panel(overview).visibility == View.VISIBLE })
        val amoxiclav = line("Amoxicillin/Clavulanate 625 mg Tablets")!!
        assertEquals(2, amoxiclav.quantity)
        assertEquals(90, amoxiclav.productStock)

        val recommended = details.childFragmentManager.fragments.filterIsInstance<ProductRecommendationsFragment>().single()
        assertTrue(until { count(grid(recommended)) == 7 })
        assertEquals(75, addRow(recommended, 3).productStock)
        click(recommended, R.id.proceed_checkout_btn)
        assertTrue(until { top(main) is CartFragment })
        pass(1500) // the cart loads its lines
        main.onBackPressed()
        // Back leaves the cart screen; the overview used next is still the same fragment instance
        // fetched earlier.
        pass(300)

        // Continue shopping on the overview leaves the product.
        click(overview, R.id.continue_shopping_button)
        // A null top means no screen is stacked over Home any more.
        assertTrue(until { top(main) == null })
    }
}
