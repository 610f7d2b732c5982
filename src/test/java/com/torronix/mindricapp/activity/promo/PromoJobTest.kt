/*
 * Checks promo details reached from Home. Once the adverts carousel holds four slides, tapping the
 * first opens PromoDetailsFragment, whose list must hold one description row plus the products of
 * that promo. Its name must also match the server's promo with the same id. The test then goes
 * back and adds a PromoDetailsFragment built without arguments, which must show "Promo
 * unavailable" and remove itself so that no fragment is left on top.
 */
package com.torronix.mindricapp.activity.promo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.bottomnav.HomeFragment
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
import org.robolectric.shadows.ShadowToast

/**
 * Promo details: a Home slide opens its promo with the products it covers; a promo screen
 * opened without a promo says "Promo unavailable" and closes.
 */
@RunWith(RobolectricTestRunner::class)
class PromoJobTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun aSlideOpensItsPromosProductsAndAPromoWithoutIdIsUnavailable() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val slides = home.requireView().findViewById<android.view.ViewGroup>(R.id.adverts_carousel)
            .getChildAt(0) as RecyclerView
        // The first slide is tapped only after all four slides are bound.
        assertTrue(until { count(slides) == 4 })

        row(slides, 0).performClick()
        assertTrue(until { top(main) is PromoDetailsFragment })
        val promo = top(main) as PromoDetailsFragment
        // The products each running promo covers: 1 the antimalarials, 2 a brand's, 3 two products.
        val covered = mapOf("1" to 4, "2" to 8, "3" to 2)
        // The id comes from the fragment's arguments, so the test does not depend on which promo
        // the first slide holds; getValue throws for any id outside 1 to 3.
        val id = promo.requireArguments().getString(PromoDetailsFragment.PROMO_ID)!!
        val products = promo.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The promo's description heads the list.
        assertTrue(until { count(products) == 1 + covered.getValue(id) })
        assertEquals(standIn.server.data().promos.single { it.id.toString() == id }.name, promo.promoName)
        // Row 1 is the first product, since row 0 is the description.
        assertTrue(row(products, 1).findViewById<TextView>(R.id.product_name).text.isNotEmpty())

        main.onBackPressed()
        // Time passes after going back before the next fragment is added.
        pass(300)
        // newInstance is given no promo id, so the fragment has no PROMO_ID argument to load.
        main.supportFragmentManager.beginTransaction()
            .add(R.id.frame_container, PromoDetailsFragment.newInstance()).addToBackStack(null).commit()
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "Promo unavailable" })
        assertTrue(until { top(main) == null })
    }
}
