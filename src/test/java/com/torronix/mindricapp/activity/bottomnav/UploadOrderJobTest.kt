/*
 * Picks two photos through pickPhoto, deletes one, and then taps upload three times: with no
 * active network, with the server stopped, and with the server restarted on the port of
 * Constants.BASE_URL. Between steps it checks the fragment's listSection size, the latest toast
 * and the server's uploaded_orders. Order matters here: the network is restored before the server
 * is stopped, so the second failure comes only from the server.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.testing.ProfileScreens.shown
import com.torronix.mindricapp.testing.ProfileScreens.tapPositive
import com.torronix.mindricapp.testing.ProfileScreens.topSheet
import com.torronix.mindricapp.testing.ProfileScreens.viewsOf
import com.torronix.mindricapp.testing.ProfileScreens.startedForResult
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.ProfileScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.torronix.mindricapp.utils.Constants
import java.net.URI
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * On the Upload tab the user picks order photos (camera or gallery, through the picker),
 * deletes one and uploads the rest to the server; without a network the upload is refused.
 */
@RunWith(RobolectricTestRunner::class)
class UploadOrderJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * Used both to get the connectivity service and to read the no_internet string.
     */
    private val app = ApplicationProvider.getApplicationContext<TorroNixApp>()

    /** Add image > [source] in the action sheet, and the picker hands its picture back. */
    private fun pickPhoto(main: MainActivity, upload: UploadOrderFragment, source: String) {
        // Opens the action sheet; topSheet returns it so the source can be chosen.
        upload.requireView().findViewById<View>(R.id.add_image).performClick()
        val sheet = topSheet(main)
        waitFor(300) { false }
        // The click goes to the parent of the text view whose text matches the source.
        viewsOf<TextView>(sheet.requireView()).first { it.text == source }.let { (it.parent as View).performClick() }
        waitFor(300) { false }
        // The sheet's positive button is tapped only if the sheet is still showing after the
        // choice.
        if (sheet.isVisible) tapPositive(sheet)
        // Takes the request that started ImagePickerActivity, builds the picker with that same
        // intent, and passes the picker's result code and intent back to MainActivity as its
        // answer.
        val request = startedForResult(main) { it.component?.className == ImagePickerActivity::class.java.name }
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request.intent).setup().get()
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor(300) { false }
    }

    private fun tapUpload(upload: UploadOrderFragment) {
        val list = upload.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor(300) { false }
        // Clicks the first view in the list with the upload_order_button id.
        viewsOf<View>(list).first { it.id == R.id.upload_order_button }.performClick()
    }

    @Test
    fun pickedPhotosAreUploadedAfterOneIsDeleted() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val upload = shown<UploadOrderFragment>(main)

        pickPhoto(main, upload, "Camera")
        pickPhoto(main, upload, "Gallery")
        // One photo is expected from each pickPhoto call.
        assertEquals(2, upload.listSection.size())

        // delete the first photo
        val list = upload.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // first() picks the delete button of the first photo bound in the list.
        viewsOf<View>(list).first { it.id == R.id.delete_image }.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(waitFor { upload.listSection.size() == 1 })

        // no network: the upload is refused
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network is saved so it can be put back after the offline step.
        val network = connectivity.activeNetworkInfo
        // Setting the active network to null makes the device appear offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tapUpload(upload)
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        // The upload is refused before any request reaches the server, so nothing is recorded
        // there.
        assertTrue(standIn.server.data().uploaded_orders.isEmpty())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // the server is down: the upload fails and the photos are kept for another try
        standIn.server.stop()
        tapUpload(upload)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Something went wrong, please try again" })
        assertEquals(1, upload.listSection.size())

        // The server restarts on the port from BASE_URL because that is the address the app calls.
        standIn.server.start(URI(Constants.BASE_URL).port)
        tapUpload(upload)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Order upload successful" })
        val uploaded = standIn.server.data().uploaded_orders.single()
        // The single upload carries client_id 1 and the one remaining file, and after success the
        // list is empty.
        assertEquals(1, uploaded.client_id)
        assertEquals(1, uploaded.files.size)
        assertEquals(0, upload.listSection.size())
    }
}
