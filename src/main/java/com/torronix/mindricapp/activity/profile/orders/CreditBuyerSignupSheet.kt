/*
 * Collects a credit buyer application in a sheet: an address text, coordinates passed in through
 * setLocationData, contact person fields, and one picked file for each document type stored in the
 * local database. The rows live in documentSection. Picking a row stores its index in
 * documentPosition and launches a content picker, and the result writes the URI into that row. The
 * signup button checks every required field and hands everything to the listener, or shows an
 * error toast. setClient must run before the view is first created, because clientId is copied
 * into each document row when the section is filled.
 */
package com.torronix.mindricapp.activity.profile.orders

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.maxkeppeler.sheets.core.Sheet
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.thevenot.placepicker.AddressData
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.adapter.CreditBuyerDocumentBinder
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocumentType
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.showErrorToast
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter

/**
 * The credit buyer application: GhanaPost address, location from the map picker, a contact person
 * and one file for each credit buyer document type. The host sends it on through ClickListener.
 */
class CreditBuyerSignupSheet : Sheet(), CreditBuyerDocumentBinder.DocumentListener {

    companion object {
        /** Request code hosts use when they ask for storage access for document picking. */
        const val RC_CALL_APP_PERM = 124
    }

    interface ClickListener {
        fun onSignupClickListener(
            ghanaPost: String,
            documentList: List<CreditBuyerDocument>,
            contactPersonList: List<ContactPerson>,
            geoCoordinates: String
        )

        fun onDismiss()
        fun onPickLocationClickListener()
    }

    override val dialogTag: String = "CreditBuyerSignupSheet"

    /**
     * Stays null until setClickListener runs, so until then the signup, location and dismiss
     * callbacks do nothing.
     */
    private var listener: ClickListener? = null
    private var clientId: Int? = null
    /**
     * Empty until setLocationData runs; while empty, the signup button refuses to send.
     */
    private var geoCoordinates = ""
    /**
     * Held so that setLocationData can update the open sheet; cleared in onDestroyView.
     */
    private var locationText: TextView? = null
    private val documentSection = ListSection<CreditBuyerDocument>()
    /**
     * Index of the row whose picker is open, set in onSelectDocumentListener and read when the
     * result comes back.
     */
    private var documentPosition = 0

    /**
     * Registered as a property so it exists before the fragment is created, which the Activity
     * Result API requires.
     */
    private val documentPicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // A cancelled pick gives a null uri and leaves the row as it was.
                documentSection.get(documentPosition).apply {
                    document = uri.toString()
                    documentUri = uri
                    // Map get returns null when the map has no "type" key, leaving documentExt
                    // null.
                    documentExt = AndroidUtils.getDocumentName(uri.toString(), context)["type"]
                }
                // Setting the same object back at its index makes the section notify the adapter,
                // so the row redraws with the picked file.
                documentSection.set(documentPosition, documentSection.get(documentPosition))
            }
        }

    fun setClickListener(listener: ClickListener) {
        this.listener = listener
    }

    fun setClient(clientId: Int?) {
        this.clientId = clientId
    }

    /** Takes the place picked on the map; shown at once when the sheet is open. */
    fun setLocationData(address: AddressData) {
        // For example, latitude 5.6 and longitude -0.18 give "5.6,-0.18".
        geoCoordinates = "${address.latitude},${address.longitude}"
        // When the address list gives an empty string, the raw coordinates are shown instead.
        locationText?.text = AndroidUtils.getAddressString(address.addressList).ifEmpty { geoCoordinates }
    }

    override fun onCreateLayoutView(): View =
        LayoutInflater.from(activity).inflate(R.layout.credit_buyer_signup_sheet, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayButtonsView(false)
        locationText = view.findViewById(R.id.location_text)
        // On a re-created view only the coordinates are shown, because the address itself is not
        // kept.
        if (geoCoordinates.isNotEmpty()) locationText?.text = geoCoordinates
        view.findViewById<Button>(R.id.pick_location).setOnClickListener {
            listener?.onPickLocationClickListener()
        }

        // One document to pick for each type the server asked for at log in.
        if (documentSection.size() == 0) {
            // The size check keeps already picked files when the view is rebuilt. An empty type
            // table gives no rows, and then the document check at signup passes.
            documentSection.set(SQLite.select().from(CreditBuyerDocumentType::class.java).queryList().map {
                CreditBuyerDocument(clientId = clientId, documentType = it.serverId, documentName = it.documentType, uploaded = false, verified = false)
            })
        }
        val adapter = MultiViewAdapter()
        // The binder calls back into this sheet through DocumentListener for select and view
        // actions.
        adapter.registerItemBinders(CreditBuyerDocumentBinder(this, isSignup = true, enableEdit = false))
        adapter.addSection(documentSection)
        view.findViewById<RecyclerView>(R.id.documents_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        view.findViewById<Button>(R.id.signup_button).setOnClickListener {
            val ghanaPost = view.findViewById<EditText>(R.id.ghanapost_input).text.toString().trim()
            val contactPerson = ContactPerson(
                clientId = clientId,
                contactPersonName = view.findViewById<EditText>(R.id.cp_name_input).text.toString().trim(),
                contactPersonNumber = view.findViewById<EditText>(R.id.cp_number_input).text.toString().trim(),
                contactPersonEmail = view.findViewById<EditText>(R.id.cp_email_input).text.toString().trim()
            )
            val documents = documentSection.data
            // Email is optional. Only the address text, coordinates, contact name, contact number
            // and a file for every row are required.
            if (ghanaPost.isEmpty() || geoCoordinates.isEmpty() || contactPerson.contactPersonName.isNullOrEmpty()
                || contactPerson.contactPersonNumber.isNullOrEmpty() || documents.any { it.document.isNullOrEmpty() }
            ) {
                context?.showErrorToast("Kindly fill in all fields, pick your location and select every document")
            } else {
                // Sends the section's own data list, so later picks on an open sheet change the
                // same rows the host received.
                listener?.onSignupClickListener(ghanaPost, documents, listOf(contactPerson), geoCoordinates)
            }
        }
    }

    override fun onSelectDocumentListener(item: CreditBuyerDocument, position: Int) {
        // Must be set before launch so that the picker result lands on this row.
        documentPosition = position
        documentPicker.launch("*/*")
    }

    override fun onViewDocumentListener(item: CreditBuyerDocument, position: Int, openInWebView: Boolean) {
    }

    override fun onDestroyView() {
        // Released so the sheet does not hold a destroyed view; setLocationData then only updates
        // geoCoordinates.
        locationText = null
        super.onDestroyView()
    }

    /** Dismisses only a sheet that is showing. */
    override fun dismiss() {
        if (isAdded) super.dismiss()
    }

    fun show(ctx: Context, width: Int? = null, func: CreditBuyerSignupSheet.() -> Unit): CreditBuyerSignupSheet {
        // Set before func runs, so configuration inside the lambda can already use windowContext.
        windowContext = ctx
        this.width = width
        // Closing the sheet without applying tells the host.
        onClose { listener?.onDismiss() }
        onCancel { listener?.onDismiss() }
        func.invoke(this)
        show()
        return this
    }
}
