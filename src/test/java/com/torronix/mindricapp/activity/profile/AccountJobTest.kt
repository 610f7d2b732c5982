package com.torronix.mindricapp.activity.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.data.enums.ProfileItemType
import com.torronix.mindricapp.testing.ProfileScreens.sheetInput
import com.torronix.mindricapp.testing.ProfileScreens.shown
import com.torronix.mindricapp.testing.ProfileScreens.tapPositive
import com.torronix.mindricapp.testing.ProfileScreens.tapProfileRow
import com.torronix.mindricapp.testing.ProfileScreens.topSheet
import com.torronix.mindricapp.testing.ProfileScreens.viewsOf
import com.torronix.mindricapp.testing.ProfileScreens.startedActivity
import com.torronix.mindricapp.testing.ProfileScreens.startedForResult
import com.torronix.mindricapp.testing.ProfileScreens.tapRipple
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
 * Profile > Account shows the client, its contact persons and documents; in edit mode the
 * details and contact persons (at most four) are sent to the server; a document is downloaded and
 * opened, and one is replaced through an upload.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val app = ApplicationProvider.getApplicationContext<TorroNixApp>()

    private fun addContactPerson(main: MainActivity, view: View, name: String) {
        view.findViewById<View>(R.id.add_contact_person).performClick()
        val sheet = topSheet(main)
        waitFor(300) { false }
        // inputs: title, name, organization, email, number
        viewsOf<EditText>(sheetInput(sheet, 1)).single().setText(name)
        viewsOf<EditText>(sheetInput(sheet, 4)).single().setText("+233241234567")
        waitFor(300) { false }
        tapPositive(sheet)
    }

    @Test
    fun accountIsEditedAndItsDocumentsViewedAndReplaced() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapProfileRow(main, ProfileItemType.ACCOUNT)
        val account = shown<AccountFragment>(main)
        val view = account.requireView()
        assertTrue(waitFor { account.creditBuyerDocumentList.size == 2 && account.contactPersonList.size == 2 })
        assertEquals("Accra", view.findViewById<EditText>(R.id.city).text.toString())

        // edit mode: new city and two more contact persons; at four the add button goes
        val edit = (view.findViewById<View>(R.id.product_name).parent as ViewGroup).getChildAt(1)
        edit.performClick()
        waitFor(300) { false }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.update_client_button).visibility)
        view.findViewById<EditText>(R.id.city).setText("Kumasi")
        addContactPerson(main, view, "Esi Boateng")
        addContactPerson(main, view, "Yaw Darko")
        assertEquals(4, account.contactPersonList.size)
        assertEquals(View.GONE, view.findViewById<View>(R.id.add_contact_person).visibility)

        view.findViewById<View>(R.id.update_client_button).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Account updated successfully" })
        val client = standIn.server.data().clients.single { it.id == 1 }
        assertEquals("Kumasi", client.city)
        assertEquals(4, client.contacts.size)

        // view the first document: downloaded and opened
        val documents = view.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor(300) { false }
        documents.getChildAt(0).findViewById<View>(R.id.view_document).performClick()
        val opened = startedActivity { it.action == Intent.ACTION_VIEW }!!
        // handed over as a content URI that the viewer may read
        assertEquals("content", opened.data!!.scheme)
        assertTrue(app.contentResolver.openInputStream(opened.data!!)!!.readBytes().decodeToString().startsWith("%PDF"))

        // replace both documents with files from the device, then update; the first one is the
        // slower to read, so the second upload ends first
        edit.performClick()
        waitFor(300) { false }
        val before = client.documents.sortedBy { it.document_type }.map { it.document }
        listOf(41 to 1500L, 42 to 0L).forEachIndexed { row, (file, readMs) ->
            tapRipple(documents.getChildAt(row).findViewById(R.id.edit_btn_ripple))
            val replacement = Uri.parse("content://downloads/public_downloads/$file")
            shadowOf(app.contentResolver).registerInputStreamSupplier(replacement) {
                Thread.sleep(readMs); ByteArrayInputStream("%PDF-1.4 licence $file".toByteArray())
            }
            val request = startedForResult(main) { it.action == Intent.ACTION_GET_CONTENT }
            shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(replacement))
            waitFor(500) { false }
        }
        view.findViewById<View>(R.id.update_client_button).performClick()
        // success is told only once both are on the server
        assertTrue(waitFor(15_000) { ShadowToast.showedToast("Update successful") })
        val after = client.documents.sortedBy { it.document_type }.map { it.document }
        assertTrue(before.indices.all { before[it] != after[it] })
    }
}
