/*
 * Checks that OpenDocumentActivity loads the url passed in its intent into its WebView, and closes
 * with a toast when none is passed. Also checks that two image viewers show images fetched from
 * the StandInServer's server. The second test logs in, opens a product from the home grid and taps
 * the carousel to open the viewer dialog. It then puts an ImageFragment with an image url into
 * MainActivity's frame_container. An image counts as shown only once its drawable differs from the
 * placeholder.
 */
package com.torronix.mindricapp.activity.document

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.bottomnav.HomeFragment
import com.torronix.mindricapp.activity.image.ImageFragment
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.StandInServer.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * OpenDocumentActivity shows the document at its "url"; the image viewers show the images
 * they are handed (product overview's carousel -> AndroidUtils.openViewer, ImageFragment).
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsAndImagesJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun aDocumentOpensAtItsUrlAndWithoutOneTheScreenCloses() {
        val url = standIn.server.baseUrl() + "uploads/documents/licence.png"
        val document = Robolectric.buildActivity(
            OpenDocumentActivity::class.java,
            Intent(app, OpenDocumentActivity::class.java).putExtra(OpenDocumentActivity.URL, url)
        ).setup().get()
        // The WebView's shadow records the last url passed to loadUrl, which is what this
        // compares.
        assertEquals(url, shadowOf(document.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // Built without the extra, so there is no url to load.
        val noUrl = Robolectric.buildActivity(OpenDocumentActivity::class.java).setup().get()
        assertEquals("Could not find url", ShadowToast.getTextOfLatestToast())
        assertTrue(noUrl.isFinishing)
    }

    /** Loaded by Glide from the server stand-in, not the placeholder it shows meanwhile. */
    private fun ImageView.showsLoadedImage(): Boolean {
        // Drawables inflated from the same resource share one constantState, so an equal state
        // means the placeholder is still showing; a null drawable means nothing is shown yet.
        val placeholder = ContextCompat.getDrawable(context, R.drawable.place_holder)!!.constantState
        val shown: Drawable? = drawable
        return shown != null && shown.constantState != placeholder
    }

    @Test
    fun theViewersShowTheImagesTheyAreGiven() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val grid = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for more than one child, since the click goes to the child at index 1.
        assertTrue(waitFor { grid.childCount > 1 })
        grid.getChildAt(1).performClick()

        // Product overview: a tap on the carousel hands its image to AndroidUtils.openViewer.
        var slides: RecyclerView? = null
        // The safe casts make each poll return false, instead of throwing, while the details
        // fragment or its carousel is not there yet.
        assertTrue(waitFor {
            val details = main.supportFragmentManager.findFragmentById(R.id.frame_container) as? ProductDetailsFragment
            slides = details?.view?.findViewById<ViewGroup>(R.id.product_image_carousel)?.getChildAt(0) as? RecyclerView
            (slides?.childCount ?: 0) > 0
        })
        slides!!.getChildAt(0).performClick()
        val viewer = ShadowDialog.getLatestDialog()
        // Goes from the dialog's content view two levels down to the group holding the viewer's
        // images; one child means only the tapped image was handed over.
        val images = ((viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup)
        assertEquals(1, images.childCount)
        assertTrue(waitFor { (images.getChildAt(0) as ImageView).showsLoadedImage() })
        viewer.dismiss()

        // commitNow below attaches the fragment synchronously, so requireView() works right after
        // it.
        val image = ImageFragment.newInstance().apply {
            arguments = Bundle().apply { putString(ImageFragment.IMAGE_DATA, standIn.server.baseUrl() + "uploads/products/prd0001.png") }
        }
        main.supportFragmentManager.beginTransaction().replace(R.id.frame_container, image).commitNow()
        assertTrue(waitFor { image.requireView().findViewById<ImageView>(R.id.image).showsLoadedImage() })
    }
}
