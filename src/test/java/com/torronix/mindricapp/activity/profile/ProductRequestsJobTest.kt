package com.torronix.mindricapp.activity.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.bottomnav.ExploreFragment
import com.torronix.mindricapp.activity.bottomnav.HomeFragment
import com.torronix.mindricapp.data.database.table.general.ProductRequest
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.ProfileScreens.sheetInput
import com.torronix.mindricapp.testing.ProfileScreens.shown
import com.torronix.mindricapp.testing.ProfileScreens.tapPositive
import com.torronix.mindricapp.testing.ProfileScreens.topSheet
import com.torronix.mindricapp.testing.ProfileScreens.viewsOf
import com.torronix.mindricapp.testing.ProfileScreens.startedForResult
import com.torronix.mindricapp.testing.Screens
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.ProfileScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/**
 * A search with no result in Explore offers "Request Product"; requests are kept locally
 * as pending, listed on the product request screen and submitted (with and without an image);
 * the screen then lists the server's requests.
 */
@RunWith(RobolectricTestRunner::class)
class ProductRequestsJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val app = ApplicationProvider.getApplicationContext<TorroNixApp>()

    /** Searches Explore for [name] and fills the Request Product sheet; returns the sheet. */
    private fun requestFromExplore(main: MainActivity, name: String, quantity: String, withImage: Boolean) =
        shown<ExploreFragment>(main).let { explore ->
            explore.requireView().findViewById<SearchView>(R.id.search).setQuery(name, false)
            val button = explore.requireView().findViewById<View>(R.id.product_request_button)
            assertTrue(waitFor { button.visibility == View.VISIBLE })
            button.performClick()
            val sheet = topSheet(main)
            waitFor(300) { false }
            // inputs: image check box, name (from the search), brand, strength, quantity
            viewsOf<CheckBox>(sheetInput(sheet, 0)).single().isChecked = withImage
            viewsOf<EditText>(sheetInput(sheet, 3)).single().setText("500 mg")
            viewsOf<EditText>(sheetInput(sheet, 4)).single().setText(quantity)
            waitFor(300) { false }
            tapPositive(sheet)
            sheet
        }

    /** Answers the activity's next permission request as the system's dialog does, granting [granted]. */
    private fun answerPermissions(main: MainActivity, vararg granted: String) {
        val request = startedForResult(main) { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        shadowOf(app).grantPermissions(*granted)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", granted)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(granted.size) { PackageManager.PERMISSION_GRANTED }))
    }

    @Test
    fun requestsFromAnEmptySearchAreKeptThenSubmitted() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the start's request is dismissed
        answerPermissions(main)
        // the Home grid's "see all products" item
        shown<HomeFragment>(main).onSeeAllProductsClicked()
        // a user types once the first page has shown: its answer can't then replace the search's
        assertTrue(waitFor { shown<ExploreFragment>(main).listSection.size() > 0 })

        // a quantity of 0 is refused and nothing is kept
        val refused = requestFromExplore(main, "Unobtainium Syrup", "0", withImage = false)
        waitFor(300) { false }
        assertTrue(refused.isVisible)
        assertEquals(0L, TorroNixRepository().getCount(ProductRequest::class.java))
        refused.dismiss()

        requestFromExplore(main, "Unobtainium Syrup", "3", withImage = false)
        shown<ProductRequestFragment>(main)
        assertEquals("Product request saved successfully", ShadowToast.getTextOfLatestToast())
        main.supportFragmentManager.popBackStack()
        waitFor(300) { false }

        // the second one with a picture from the gallery
        requestFromExplore(main, "Rare Balm", "2", withImage = true)
        // storage access is asked for first; once it is granted the picker opens
        answerPermissions(main, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fbalm.jpg")
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        val chooser = startedForResult(main) { it.action == Intent.ACTION_CHOOSER }
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        val requests = shown<ProductRequestFragment>(main)
        assertTrue(waitFor { requests.pendingProductRequestListSection.size() == 2 })

        requests.requireView().findViewById<View>(R.id.submit_request_button).performClick()
        assertTrue(waitFor(15_000) { TorroNixRepository().getCount(ProductRequest::class.java) == 0L })
        assertTrue(waitFor { requests.productRequestListSection.size() == 3 })
        // a status other than pending, found or notfound shows as itself
        val list = requests.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val sourced = Screens.rowWith(list, R.id.product_name, "Mebendazole 500 mg Tablets")
        assertEquals("SOURCED", sourced.findViewById<TextView>(R.id.status).text.toString())
        val onServer = standIn.server.data().product_requests
        assertEquals(setOf("Unobtainium Syrup", "Rare Balm"), onServer.filter { it.id > 1 }.map { it.medicine_name }.toSet())
        assertTrue(onServer.single { it.medicine_name == "Rare Balm" }.image != null)
    }
}
