/*
 * Drives MainActivity's toolbar search under Robolectric with the StandInServer rule, finding the
 * MaterialSearchView's inner EditText and ListView by a depth-first walk of its views. One test
 * runs three steps in order on the same activity: it picks a suggestion that is no product, types
 * and picks a product, then submits a query from the keyboard. After each step it reads the
 * fragment on top and the arguments that fragment was opened with.
 */
package com.torronix.mindricapp.activity

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import br.com.mauker.materialsearchview.MaterialSearchView
import com.google.gson.Gson
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.bottomnav.ExploreFragment
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.testing.Screens.pass
import com.torronix.mindricapp.testing.Screens.top
import com.torronix.mindricapp.testing.Screens.until
import com.torronix.mindricapp.testing.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The toolbar's quick search on Home: typing shows the matching products as suggestions,
 * picking one opens its details, submitting opens Explore with the query.
 */
@RunWith(RobolectricTestRunner::class)
class ToolbarSearchJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * Depth-first: returns this view if it is of [type], else the first match among its children,
     * left to right; null when nothing matches.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    private fun ListView.pick(text: String) {
        // first throws if no adapter item equals [text], which fails the test.
        val position = (0 until adapter.count).first { adapter.getItem(it) == text }
        performItemClick(adapter.getView(position, null, this), position, position.toLong())
    }

    /**
     * Reads the adapter's items, not the rows laid out on screen.
     */
    private fun ListView.shown() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    @Test
    fun typingSuggestsProductsPickingOneOpensItAndSubmittingOpensExplore() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val searchView = main.findViewById<MaterialSearchView>(R.id.search_view)
        val box = searchView.find(EditText::class.java)!!
        val suggestions = searchView.find(ListView::class.java)!!

        main.findViewById<View>(R.id.search_icon).performClick()
        assertTrue(searchView.isOpen)

        // A word from the app's own suggestion list that is no product is put back in the box.
        suggestions.pick("Thermometer")
        // its search (no product) is answered first: a later answer could replace the next one's
        until(2000) { false }
        assertEquals("Thermometer", searchView.currentQuery)
        // Picking this word opens no screen, so nothing is stacked over Home.
        assertNull(top(main))

        box.setText("amox")
        assertTrue(until { "Amoxicillin 500 mg Capsules" in suggestions.shown() })
        assertTrue("Amoxicillin/Clavulanate 625 mg Tablets" in suggestions.shown())
        suggestions.pick("Amoxicillin 500 mg Capsules")
        assertTrue(until { top(main) is ProductDetailsFragment })
        assertTrue(!searchView.isOpen)
        // The details screen gets its product as JSON under PRODUCT_ITEM; parsing it back shows
        // which product was opened, here id 6.
        val product = Gson().fromJson(top(main)!!.requireArguments().getString("PRODUCT_ITEM"), DataItem::class.java)
        assertEquals(6, product.id)

        main.onBackPressed()
        // The short pass lets the back step finish before the search icon is tapped again.
        pass(300)
        main.findViewById<View>(R.id.search_icon).performClick()
        box.setText("para")
        // Submitting from the keyboard, rather than picking a row, opens Explore with the typed
        // text as its search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(until { top(main) is ExploreFragment })
        assertEquals("para", top(main)!!.requireArguments().getString(ExploreFragment.PRODUCT_SEARCH_KEY))
    }
}
