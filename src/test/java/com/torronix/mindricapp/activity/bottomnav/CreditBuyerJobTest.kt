/*
 * Follows a rejected credit buyer's new application from the Cart tab. The credit switch shows the
 * signup offer, and its Signup button opens CreditBuyerSignupSheet. A first submit is refused for
 * missing input; the test then fills the fields, picks the location and selects four documents.
 * The final submit is checked both on screen and on the server's client 1 record: four uploaded
 * documents, "pending" status, the given GPS code, the coordinates and the contact.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.maxkeppeler.sheets.info.InfoSheet
import com.thevenot.placepicker.AddressData
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.profile.orders.CreditBuyerSignupSheet
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.allText
import com.torronix.mindricapp.testing.shownSheet
import com.torronix.mindricapp.testing.waitRunning
import com.torronix.mindricapp.testing.windowView
import com.torronix.mindricapp.testing.withText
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
 * A client whose credit-buyer application was rejected applies again from the cart:
 * CreditBuyerSignupSheet -> POST creditbuyer/add, each document uploaded -> "Submission Received!".
 */
@RunWith(RobolectricTestRunner::class)
class CreditBuyerJobTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun applicationFromTheCartIsSentWithItsDocuments() {
        // Rejecting client 1's application first makes the credit switch offer signup instead of
        // credit prices.
        standIn.server.approveCreditBuyer(1, false)
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        // The pause uses a condition that never holds, so it only lets the Cart tab load before
        // the switch is used.
        waitRunning(1500) { false }

        // Buying on credit offers the application.
        main.findViewById<View>(R.id.credit_switch_button).performClick()
        assertTrue(waitRunning { main.shownSheet<InfoSheet>()?.windowView?.allText()?.contains("Credit Buyer Signup") == true })
        main.shownSheet<InfoSheet>()!!.windowView.withText("Signup")!!.performClick()
        assertTrue(waitRunning { main.shownSheet<CreditBuyerSignupSheet>() != null })
        val sheet = main.shownSheet<CreditBuyerSignupSheet>()!!.windowView

        // Nothing filled in yet.
        sheet.findViewById<View>(R.id.signup_button).performClick()
        // Submitting with no input at all gets this refusal toast, and nothing is sent.
        assertEquals("Kindly fill in all fields, pick your location and select every document", ShadowToast.getTextOfLatestToast())

        sheet.findViewById<EditText>(R.id.ghanapost_input).setText("GA-555-1234")
        sheet.findViewById<EditText>(R.id.cp_name_input).setText("Efua Boateng")
        sheet.findViewById<EditText>(R.id.cp_number_input).setText("+233245556677")
        sheet.findViewById<EditText>(R.id.cp_email_input).setText("efua@example.com")

        sheet.findViewById<View>(R.id.pick_location).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("ADDRESS_INTENT", AddressData(5.6037, -0.187, null)))
        // The picked place is shown as latitude and longitude joined by a comma with no space; the
        // same text is later expected as the server's geocoords.
        assertEquals("5.6037,-0.187", sheet.findViewById<TextView>(R.id.location_text).text.toString())

        // One file for each of the server's four document types, from the device's documents.
        val documents = sheet.findViewById<RecyclerView>(R.id.documents_list)
        assertEquals(4, documents.adapter!!.itemCount)
        for (position in 0 until 4) {
            // Each row is scrolled in and given time to lay out, because
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            documents.scrollToPosition(position)
            waitRunning(200) { false }
            documents.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<View>(R.id.select_document).performClick()
            val uri = Uri.parse("content://documents.test/document-$position.pdf")
            shadowOf(main.contentResolver).registerInputStream(uri, ByteArrayInputStream("%PDF-1.4 $position".toByteArray()))
            // Each document button starts a picker for a result; the test registers readable
            // content under a content URI and returns that URI as the picked file.
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        }

        sheet.findViewById<View>(R.id.signup_button).performClick()
        val client = standIn.server.data().clients.single { it.id == 1 }
        // The wait ends only when the success sheet is showing and the record holds four documents
        // with client 1's upload prefix.
        assertTrue(waitRunning {
            main.supportFragmentManager.fragments.filterIsInstance<InfoSheet>()
                .any { it.dialog?.isShowing == true && it.windowView.allText().contains("Submission Received!") } &&
                client.documents.count { it.document.startsWith("uploads/documents/client-1-") } == 4
        })
        assertEquals("pending", client.credit_buyer.status)
        assertEquals("GA-555-1234", client.credit_buyer.ghanapost_gps)
        assertEquals("5.6037,-0.187", client.credit_buyer.geocoords)
        assertTrue(client.contacts.any { it.contact_person_name == "Efua Boateng" && it.contact_person_number == "+233245556677" })
    }
}
