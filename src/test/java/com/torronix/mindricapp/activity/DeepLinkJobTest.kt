/*
 * Checks both ways a DeepLink reaches MainActivity: packed into the starting intent, and emitted
 * on DeepLinkBus while the activity is open. After each, the main looper is drained and the
 * fragment in frame_container is compared with the screen expected for that kind of link. A
 * product link with a non-numeric id must show no fragment and leave nothing in the bus's replay
 * cache.
 */
package com.torronix.mindricapp.activity

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.category.CategoryDetailsFragment
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.activity.profile.ProductRequestFragment
import com.torronix.mindricapp.activity.profile.orders.OrderDetailsFragment
import com.torronix.mindricapp.activity.profile.orders.QuoteDetailsFragment
import com.torronix.mindricapp.activity.profile.report.ReportsFragment
import com.torronix.mindricapp.activity.promo.PromoDetailsFragment
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.local.PromoItem
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.utils.DeepLink
import com.torronix.mindricapp.utils.DeepLinkBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A deep link handed to MainActivity with its intent goes through DeepLinkBus and opens
 * its screen over the pager.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * The class name travels next to the JSON because Gson's output alone does not record which
     * DeepLink subclass it came from.
     */
    private fun linkIntent(link: DeepLink) =
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.DEEP_LINK_KIND, link.javaClass.name)
            .putExtra(MainActivity.DEEP_LINK, Gson().toJson(link))

    private fun MainActivity.shown(): Fragment? {
        // Runs posted work, such as pending fragment transactions, before the lookup; null means
        // nothing was shown.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.frame_container)
    }

    @Test
    fun eachKindOfLinkOpensItsScreen() {
        StandInServer.logIn()
        // The first link comes with the intent that starts MainActivity (as a notification's
        // would); the others reach the same bus while it is open.
        val promo = DeepLink.PromoDetails(PromoItem(id = 1, name = "Malaria Season Offer"))
        val main = Robolectric.buildActivity(MainActivity::class.java, linkIntent(promo)).setup().get()
        assertEquals(PromoDetailsFragment::class.java, main.shown()?.javaClass)
        // Checks that the promo's name reached the fragment's arguments under PROMO_NAME, not just
        // that the fragment type is right.
        assertEquals("Malaria Season Offer", main.shown()!!.requireArguments().getString("PROMO_NAME"))

        // mapOf keeps insertion order, so the links are emitted in the listed order against the
        // same activity.
        mapOf(
            DeepLink.ProductDetails("1") to ProductDetailsFragment::class.java,
            DeepLink.OrderDetails("1001") to OrderDetailsFragment::class.java,
            DeepLink.QuoteDetails(OprSummary(oprCode = "EST00501")) to QuoteDetailsFragment::class.java,
            DeepLink.Reports("1") to ReportsFragment::class.java,
            DeepLink.ProductRequest("1") to ProductRequestFragment::class.java,
            DeepLink.CategoryDetails(Category(serverId = 1, categoryName = "Pain Relief")) to CategoryDetailsFragment::class.java,
        ).forEach { (link, screen) ->
            DeepLinkBus.emit(link)
            // The link's toString() is the failure message, naming the link that opened the wrong
            // screen.
            assertEquals(link.toString(), screen, main.shown()?.javaClass)
        }
    }

    @Test
    fun aProductLinkWithoutANumberOpensNothingAndIsDropped() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, linkIntent(DeepLink.ProductDetails("abc"))).setup().get()
        assertNull(main.shown())
        // An empty replay cache means the rejected link is not kept for a later collector to
        // receive again.
        assertTrue(DeepLinkBus.events.replayCache.isEmpty())
    }
}
