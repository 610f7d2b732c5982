/*
 * Runs the Profile > Reports screen of a logged-in user against the rule's server data. The first
 * test walks the whole job in order. Two requested reports load, the filter narrows them to the
 * one with status "complete" and a second tap restores both. The single visible download button
 * then saves a PDF and opens it through an ACTION_VIEW intent, and the request sheet rejects a
 * submit without a report type before a full request adds a third report on screen and on the
 * server. The second test clears the filename of the complete reports first, so the same download
 * ends in the invalid-url toast.
 */
package com.torronix.mindricapp.activity.profile.report

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.data.enums.ProfileItemType
import com.torronix.mindricapp.testing.ProfileScreens.shown
import com.torronix.mindricapp.testing.ProfileScreens.tapProfileRow
import com.torronix.mindricapp.testing.ProfileScreens.startedActivity
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.ProfileScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Profile > Reports lists the requested reports from the server, filters the ready ones,
 * downloads a ready report and opens it, and requests a new one through RequestReportSheet.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsJobTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun reportsAreListedFilteredDownloadedAndRequested() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapProfileRow(main, ProfileItemType.REPORTS)
        val reports = shown<ReportsFragment>(main)
        val view = reports.requireView()
        // Client 1 starts with two reports; the count of 3 on the server at the end follows from
        // this single request.
        assertTrue(waitFor { reports.requestedReportListSection.size() == 2 })

        // the ready-only filter, on and off
        view.findViewById<View>(R.id.filter_report_button).performClick()
        // The filter button toggles: the first tap keeps only complete reports and the second tap
        // shows all of them again.
        assertTrue(waitFor { reports.requestedReportListSection.size() == 1 })
        assertEquals("complete", reports.requestedReportListSection[0].status)
        view.findViewById<View>(R.id.filter_report_button).performClick()
        assertTrue(waitFor { reports.requestedReportListSection.size() == 2 })

        // download the ready report: it is saved and opened
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        // The condition is never true, so this call only spends its whole 500 wait before the
        // list's children are read; its result is ignored.
        waitFor(500) { false }
        // Only attached rows are searched; single over the visible buttons requires exactly one of
        // them to offer a download, the one complete report.
        val download = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.download_report) }
            .single { it.visibility == View.VISIBLE }
        download.performClick()
        // Fails the test through !! if the download started no view intent.
        val opened = startedActivity { it.action == Intent.ACTION_VIEW }!!
        // handed over as a content URI that the viewer may read
        assertEquals("content", opened.data!!.scheme)
        // Reading through the app's content resolver shows that the URI resolves to the saved
        // file, whose bytes must begin with the PDF header.
        assertTrue(main.contentResolver.openInputStream(opened.data!!)!!.readBytes().decodeToString().startsWith("%PDF"))
        assertEquals("Report download successful", ShadowToast.getTextOfLatestToast())

        // request a report: first without choosing one, then a full request
        view.findViewById<View>(R.id.request_report_fab).performClick()
        waitFor(500) { false }
        val sheet = main.supportFragmentManager.fragments.last { it is RequestReportSheet }.requireView()
        // Tapped before any report type is chosen, so the sheet must reject it with the toast
        // below.
        sheet.findViewById<View>(R.id.btn_signup).performClick()
        assertEquals("Kindly select preferred report", ShadowToast.getTextOfLatestToast())

        sheet.findViewById<View>(R.id.report_type).performClick()
        val types = ShadowDialog.getLatestDialog() as MaterialDialog
        waitFor(300) { false }
        // Picks the first report type in the dialog's list before confirming it.
        types.getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        types.getActionButton(WhichButton.POSITIVE).performClick()
        // the date pickers write the chosen days in this form
        sheet.findViewById<EditText>(R.id.date_from).setText("01-01-2024")
        sheet.findViewById<EditText>(R.id.date_to).setText("31-12-2024")
        sheet.findViewById<View>(R.id.btn_signup).performClick()

        // The new request must show in the same fragment's list without reopening the screen.
        assertTrue(waitFor { reports.requestedReportListSection.size() == 3 })
        assertEquals("Report request successful", ShadowToast.getTextOfLatestToast())
        // Counts on the server, so the request must have reached it and not only the device list.
        assertEquals(3, standIn.server.data().reports.count { it.client_id == 1 })
    }

    @Test
    fun aReadyReportWithoutItsFileGivesTheInvalidUrlMessage() {
        // The server data is changed before logging in and opening the screen, so the list loads
        // complete reports with a null filename.
        standIn.server.data().reports.filter { it.client_id == 1 && it.status == "complete" }
            .forEach { it.filename = null }
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapProfileRow(main, ProfileItemType.REPORTS)
        val reports = shown<ReportsFragment>(main)
        assertTrue(waitFor { reports.requestedReportListSection.size() == 2 })

        val list = reports.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor(500) { false }
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.download_report) }
            .single { it.visibility == View.VISIBLE }.performClick()
        // Waits for any toast to appear, then checks its text.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Invalid url. Kindly try again later.", ShadowToast.getTextOfLatestToast())
    }
}
