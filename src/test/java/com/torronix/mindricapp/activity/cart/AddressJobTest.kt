/*
 * Adds delivery addresses two ways, from the cart page's delivery card and from Profile's Delivery
 * Address screen, answering each map picker request through pickOnMap. After each step it checks
 * the screen text, dataManager.currentLat and the Address rows in the local repository. It then
 * edits the first address in an InputSheet, where a blank contact keeps Save from taking effect,
 * and deletes the second address after confirming the dialog. The steps share one activity and one
 * list, so each check depends on the one before it.
 */
package com.torronix.mindricapp.activity.cart

import android.app.Activity
import android.content.Intent
import android.location.Address as Place
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.maxkeppeler.sheets.input.InputSheet
import com.thevenot.placepicker.AddressData
import com.thevenot.placepicker.PlacePickerActivity
import com.torronix.mindricapp.R
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.bottomnav.ProfileFragment
import com.torronix.mindricapp.data.enums.ProfileItemType
import com.torronix.mindricapp.data.database.table.general.Address
import com.torronix.mindricapp.data.repository.TorroNixRepository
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
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * Delivery addresses (also from the cart's delivery card), picked on the map picker,
 * then kept, edited, made the main one and deleted from Profile > Delivery Address.
 */
@RunWith(RobolectricTestRunner::class)
class AddressJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * currentLat is read to see which address the app treats as the main one.
     */
    private val dataManager = ApplicationProvider.getApplicationContext<TorroNixApp>()
        .applicationComponent.dataManager
    /**
     * Reads the same local store the app writes to.
     */
    private val repository = TorroNixRepository()

    /** The map picker the screen opened answers with this place. */
    private fun pickOnMap(main: Activity, latitude: Double, longitude: Double, line: String) {
        // Reads the request the screen just started for a result and checks that it targets
        // PlacePickerActivity before answering it.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PlacePickerActivity::class.java.name, request.component!!.className)
        val place = Place(Locale.US).apply { setAddressLine(0, line) }
        // Answers with RESULT_OK and an AddressData under ADDRESS_INTENT that holds the
        // coordinates and one Address whose first line is the given text.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra("ADDRESS_INTENT", AddressData(latitude, longitude, listOf(place))))
    }

    /**
     * Sorting by rid gives the addresses a fixed order for the list comparisons below.
     */
    private fun addresses() = repository.retrieveList(Address::class.java).sortedBy { it.rid }

    @Test
    fun addressesArePickedEditedMadeMainAndDeleted() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.view_pager)

        // From the cart's delivery card.
        pager.currentItem = 2
        // The delivery card is on the cart page, index 2 of the pager.
        main.findViewById<View>(R.id.delivery_card_layout).performClick()
        pickOnMap(main, 5.6037168, -0.1869644, "15 Liberation Road, Accra")
        waitRunning(300) { false }
        assertEquals("15 Liberation Road, Accra", main.findViewById<TextView>(R.id.address_name).text.toString())
        // Coordinates are shown to five decimals: 5.6037168 becomes 5.60372 and -0.1869644 becomes
        // -0.18696.
        assertEquals("5.60372 | -0.18696", main.findViewById<TextView>(R.id.lon_lat).text.toString())
        assertEquals("5.60372", dataManager.currentLat)
        assertEquals(listOf("15 Liberation Road, Accra"), addresses().map { it.location })

        // Profile > Delivery Address lists it; "+" adds another, which becomes the main one.
        pager.currentItem = 3
        val profileRows = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolls to the row at the enum's ordinal so it is bound before the search below.
        profileRows.scrollToPosition(ProfileItemType.DELIVERY_ADDRESS.ordinal)
        waitRunning(300) { false }
        (0 until profileRows.childCount).map { profileRows.getChildAt(it) }
            .single { it.allText().contains("Delivery Address") }.performClick()
        assertTrue(waitRunning { main.supportFragmentManager.fragments.any { it is AddressFragment && it.isResumed } })
        val screen = main.supportFragmentManager.fragments.filterIsInstance<AddressFragment>().single().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitRunning { list.childCount == 1 })

        screen.findViewById<View>(R.id.add_address).performClick()
        pickOnMap(main, 5.55, -0.2, "Makola Market, Accra")
        assertTrue(waitRunning { list.childCount == 2 })
        assertEquals(listOf("I", "A"), addresses().map { it.status })
        // currentLat follows the new main address: 5.55 shown to five decimals is 5.55000.
        assertEquals("5.55000", dataManager.currentLat)

        // Editing the first address: the contact is required, so Save waits for one.
        fun row(text: String) = (0 until list.childCount).map { list.getChildAt(it) }.single { it.allText().contains(text) }
        row("Liberation").findViewById<View>(R.id.edit_address).performClick()
        waitRunning(500) { false }
        // shownSheet is non-null only while the InputSheet is up; its window view holds the
        // fields.
        val sheet = main.shownSheet<InputSheet>()!!.windowView
        // The first two EditTexts found in view order are taken as title and contact.
        val (title, contact) = listOf(0, 1).map { i -> sheet.editTexts()[i] }
        title.setText("Shop")
        contact.setText("")
        // A tap on Save only counts where it can be tapped.
        sheet.withText("Save")?.takeIf { it.isEnabled && it.isClickable }?.performClick()
        // Waits a full second so that a save, had one happened, would already be stored.
        waitRunning(1000) { false }
        // A contact that is still null shows the blank-contact save did not go through.
        assertEquals(null, addresses().first().contact)

        contact.setText("0241234567")
        // Yes is tapped before Save, and the assertion then requires Save to be clickable.
        sheet.withText("Yes")!!.performClick()
        sheet.withText("Save")!!.apply { assertTrue(isClickable) }.performClick()
        // Saving makes the edited address the main one, so currentLat goes back to 5.60372.
        assertTrue(waitRunning { dataManager.currentLat == "5.60372" })
        assertEquals(listOf("Shop" to "0241234567", null to null), addresses().map { it.title to it.contact })
        // The statuses have swapped: the edited first address is now A.
        assertEquals(listOf("A", "I"), addresses().map { it.status })

        // Deleting asks first.
        assertTrue(waitRunning { list.childCount == 2 })
        row("Makola").findViewById<View>(R.id.delete_address).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // One row is left after the delete is confirmed.
        assertTrue(waitRunning { list.childCount == 1 })
        assertEquals(listOf("15 Liberation Road, Accra"), addresses().map { it.location })
    }

    /**
     * Walks the view tree depth first and collects every EditText in child order; the title and
     * contact lookup above depends on this order.
     */
    private fun View.editTexts(): List<EditText> = when (this) {
        is EditText -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).editTexts() }
        else -> emptyList()
    }
}
