/*
 * Runs the account screen on top of AccountViewModel, which is created lazily after injection and
 * bound into the fragment_account layout. setUp builds two MultiViewAdapter lists, one for credit
 * buyer documents and one for contact persons, before observeViewModel, because the observers
 * write into those sections. Only after that does it ask the view model to load data. The local
 * lists copy each posted value and are what updateClient sends back. Replaced documents and
 * documents from a credit buyer application go up one by one as multipart uploads, each reported
 * to its own observer object. CreditBuyerSignupSheet reports back through onSignupClickListener
 * and onPickLocationClickListener.
 */
package com.torronix.mindricapp.activity.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.input.type.InputEditText
import com.thevenot.placepicker.AddressData
import com.thevenot.placepicker.PlacePicker
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.profile.orders.CreditBuyerSignupSheet
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.ContactPersonBinder
import com.torronix.mindricapp.data.adapter.CreditBuyerDocumentBinder
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.viewmodel.AccountViewModel
import com.torronix.mindricapp.databinding.FragmentAccountBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.NetworkUtils
import com.torronix.mindricapp.utils.initials
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showSuccessToast
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

/**
 * The account screen: the client's details (edited through the data-bound form), contact persons
 * (at most four), the credit buyer documents (view, replace) and the credit buyer application.
 */
class AccountFragment : BaseFragment(), CreditBuyerDocumentBinder.DocumentListener,
    CreditBuyerSignupSheet.ClickListener {

    /**
     * Filled by inject in onCreateView. The lazy viewModel reads it on first access, so viewModel
     * must not be touched before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: AccountViewModel by lazy {
        viewModelFactory.create(AccountViewModel::class.java)
    }

    /**
     * Set in onCreateView, and used by every observer and click handler afterwards.
     */
    internal lateinit var binding: FragmentAccountBinding

    internal lateinit var adapter: MultiViewAdapter
    internal lateinit var listSection: ListSection<CreditBuyerDocument?>
    internal lateinit var contactPersonAdapter: MultiViewAdapter
    private lateinit var contactPersonSection: ListSection<ContactPerson>
    internal val documentBinder = CreditBuyerDocumentBinder(this, enableEdit = false)
    internal val contactPersonBinder = ContactPersonBinder(false)

    /**
     * Holds the server's contacts plus any contact added here with no serverId. Each post from the
     * view model clears and refills it, so an unsent new contact lasts only until the next post.
     */
    internal val contactPersonList: MutableList<ContactPerson> = mutableListOf()
    internal val creditBuyerDocumentList: MutableList<CreditBuyerDocument> = mutableListOf()
    /**
     * Replacement documents waiting for upload. While this list is non-empty, the account update
     * result leaves the progress overlay up, and updateClient uploads each entry.
     */
    internal val replacedCreditBuyerDocumentList: MutableList<CreditBuyerDocument> = mutableListOf()
    internal var currentCreditBuyerItem: CreditBuyerDocument? = null
    /**
     * The list position of the document being replaced. It is set before the file picker opens so
     * the picked file can be matched to its row.
     */
    internal var currentBuyerPosition = 0

    private lateinit var creditBuyerSignupSheet: CreditBuyerSignupSheet
    /**
     * True only between sending an application and the first creditBuyerSignup value that follows.
     */
    private var signupSent = false

    /** Picks the file that replaces the document at currentBuyerPosition. */
    private val documentPicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) lifecycleScope.launch { saveCreditBuyerDocument(uri) }
        }

    /** The map picker for the credit buyer application's location. */
    private val placePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (result.data?.getParcelableExtra("ADDRESS_INTENT") as AddressData?)?.let {
                    // Hands the chosen address to the application sheet, which started the picker
                    // through onPickLocationClickListener.
                    creditBuyerSignupSheet.setLocationData(it)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation comes before inject, and binding.viewModel comes after it, since that
        // assignment triggers the lazy view model.
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        getActivityComponent()?.inject(this)
        // With the view's lifecycle as owner, LiveData used in the layout updates only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun setUp(view: View) {
        AndroidUtils.setupButtonShadow(requireContext(), binding.spaceShadow)
        // The avatar shows the initials of the stored username.
        binding.profileName.text = viewModel.getUsername().initials()
        setupAdapters()

        creditBuyerSignupSheet = CreditBuyerSignupSheet()
        creditBuyerSignupSheet.setClickListener(this)
        // The sheet gets the client id now, before it is first shown.
        creditBuyerSignupSheet.setClient(viewModel.dataManager.clientId)
        binding.creditBuyerSigup.setOnClickListener {
            creditBuyerSignupSheet.show(requireContext()) {
                style(SheetStyle.BOTTOM_SHEET)
            }
        }

        binding.addContactPerson.setOnClickListener {
            // Adding is ignored once four contacts are listed. For example, with four contacts a
            // tap does nothing and shows no message.
            if (contactPersonList.size < 4) editContactPerson(ContactPerson(clientId = viewModel.dataManager.clientId))
        }

        binding.updateClientButton.setOnClickListener { updateClient() }

        observeViewModel()

        // These loads run after the observers are attached, so each posted result lands in the
        // sections built above.
        viewModel.getUserData()
        viewModel.retrieveCreditBuyerLocal()
        viewModel.retrieveContactPersons()
        viewModel.retrieveCreditBuyerDocumentDetails()
    }

    private fun setupAdapters() {
        adapter = MultiViewAdapter()
        listSection = ListSection()
        adapter.registerItemBinders(documentBinder)
        adapter.addSection(listSection)
        // The edit button of a document row replaces that document.
        listSection.setOnItemClickListener { position, item ->
            currentCreditBuyerItem = item
            // The position and item are saved first, because the picker's result arrives later in
            // documentPicker's callback.
            currentBuyerPosition = position
            documentPicker.launch("*/*")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        contactPersonAdapter = MultiViewAdapter()
        contactPersonSection = ListSection()
        contactPersonAdapter.registerItemBinders(contactPersonBinder)
        contactPersonAdapter.addSection(contactPersonSection)
        // The tapped object itself is edited, so saving changes the listed item in place.
        contactPersonSection.setOnItemClickListener { _, item -> editContactPerson(item) }
        binding.contactPersonsGrid.layoutManager = LinearLayoutManager(context)
        binding.contactPersonsGrid.adapter = contactPersonAdapter
    }

    private fun observeViewModel() {
        // A null edit mode counts as off.
        viewModel.getEditMode().observe(viewLifecycleOwner) { updateContactEditing(it == true) }

        viewModel.getCreditBuyerList().observe(viewLifecycleOwner) {
            // A null or empty list shows the "no credit buyer" layout instead of the document
            // section.
            if (it.isNullOrEmpty()) {
                binding.creditBuyerLayout.setGone()
                binding.creditBuyerNoLayout.setVisible()
            } else {
                binding.creditBuyerLayout.setVisible()
                binding.creditBuyerNoLayout.setGone()
            }
        }

        viewModel.contactPersonList.observe(viewLifecycleOwner) {
            contactPersonList.clear()
            // Null entries are dropped, and a null list leaves the local list empty.
            it?.filterNotNull()?.let { list -> contactPersonList.addAll(list) }
            contactPersonSection.set(contactPersonList)
            if (contactPersonList.isEmpty()) binding.noCp.setVisible() else binding.noCp.setGone()
            // Edit mode is applied again because the section was just replaced.
            updateContactEditing(viewModel.getEditMode().value == true)
        }

        viewModel.creditBuyerDocumentList.observe(viewLifecycleOwner) {
            creditBuyerDocumentList.clear()
            it?.filterNotNull()?.let { list -> creditBuyerDocumentList.addAll(list) }
            listSection.set(creditBuyerDocumentList)
        }

        viewModel.updateComplete.observe(viewLifecycleOwner) {
            // A null value carries no result and is skipped.
            if (it == null) return@observe
            // The overlay stays while replacement documents are still listed. Otherwise it is
            // hidden here.
            if (replacedCreditBuyerDocumentList.isEmpty()) hideProgress()
            if (it) {
                context?.showSuccessToast("Account updated successfully")
                // Success also leaves edit mode, so the form goes back to read-only.
                viewModel.setEditMode(false)
            } else {
                context?.showErrorToast("Update failed. Kindly try again later")
            }
        }

        viewModel.updateContactPerson.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            hideProgress()
            if (it) {
                context?.showSuccessToast("Contact person updated")
                // The contacts are reloaded so the list shows what the server now holds.
                viewModel.retrieveContactPersons()
            } else {
                context?.showErrorToast("Contact person update failed. Kindly try again later")
            }
        }

        viewModel.reportDownloadPath.observe(viewLifecycleOwner) { path ->
            if (path != null) AndroidUtils.openFile(File(path), WeakReference(context))
        }

        // Any value hides the overlay, but only false shows an error.
        viewModel.reportDownloadComplete.observe(viewLifecycleOwner) {
            hideProgress()
            if (it == false) context?.showErrorToast("Document download failed. Kindly try again later")
        }

        viewModel.creditBuyerSignup.observe(viewLifecycleOwner) { creditBuyer ->
            // The view model also posts the client's credit buyer here when it syncs the account,
            // so only the answer to an application sent from this screen is handled.
            if (!signupSent) return@observe
            // The flag is cleared first, so a later post from the view model is ignored.
            signupSent = false
            hideProgress()
            creditBuyerSignupSheet.dismiss()
            if (creditBuyer != null) {
                // Each chosen document goes up on its own and is saved once the server has it.
                viewModel.creditBuyerDocumentSignupList.filterNotNull().forEach { document ->
                    uploadDocument(document)
                        .subscribe(requireContext(), viewLifecycleOwner,
                            CreditBuyerDocumentUploadObserver(this, document.copy(serverId = creditBuyer.serverId)))
                }
                InfoSheet().show(requireContext()) {
                    style(SheetStyle.DIALOG)
                    title("Credit Buyer")
                    content("Submission Received!\nWe're reviewing your documents. You'll be notified once approved.")
                }
            } else {
                context?.showErrorToast("Signup failed. Kindly try again later")
            }
        }
    }

    /**
     * Returns a request that has not been started. Calling subscribe on it starts the upload and
     * ties its callbacks to the view's lifecycle.
     */
    private fun uploadDocument(document: CreditBuyerDocument) =
        MultipartUploadRequest(requireContext(), "${Constants.BASE_URL}creditbuyer/document/set")
            .setMethod("POST")
            .addParameter("client_id", viewModel.dataManager.clientId.toString())
            .addParameter("document_type", document.documentType.toString())
            .addFileToUpload(document.document ?: "", "document")

    /**
     * Sends the edited details and contact persons, then uploads every replaced document.
     */
    private fun updateClient() {
        // Without a network, nothing is sent and no progress is shown.
        if (!NetworkUtils.isNetworkConnected(context)) {
            context?.showErrorToast(getString(R.string.no_internet))
            return
        }
        hideKeyboard()
        showProgress()
        // The view model gets weak references, so a slow update does not hold the screen in
        // memory.
        viewModel.updateClientData(
            contactPersonList, creditBuyerDocumentList,
            WeakReference(requireContext()), WeakReference(viewLifecycleOwner)
        )
        // The replacement uploads start alongside the account update, and neither waits for the
        // other.
        replacedCreditBuyerDocumentList.forEach { document ->
            uploadDocument(document)
                .subscribe(requireContext(), viewLifecycleOwner, ReplacedDocumentUploadObserver(this, document))
        }
    }

    /**
     * A contact person already on the server is updated at once; a new one is added to the list
     * and sent with the next account update.
     */
    private fun editContactPerson(contactPerson: ContactPerson) {
        InputSheet().show(requireContext()) {
            style(SheetStyle.BOTTOM_SHEET)
            title(contactPerson.contactPersonName ?: "Add Contact Person")
            with(InputEditText("title") {
                label("Title")
                contactPerson.contactPersonTitle?.let { defaultValue(it) }
            })
            with(InputEditText("name") {
                // Name and phone number are marked required, so the sheet will not accept Save
                // while either is empty.
                required()
                label("Name")
                inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                contactPerson.contactPersonName?.let { defaultValue(it) }
            })
            with(InputEditText("organization") {
                label("Organization")
                contactPerson.organization?.let { defaultValue(it) }
            })
            with(InputEditText("email") {
                label("Email")
                inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                contactPerson.contactPersonEmail?.let { defaultValue(it) }
            })
            with(InputEditText("number") {
                required()
                label("Phone number")
                inputType(InputType.TYPE_CLASS_PHONE)
                contactPerson.contactPersonNumber?.let { defaultValue(it) }
            })
            // The values are written into the same ContactPerson object that was passed in, not
            // into a copy.
            onPositive("Save") { data ->
                contactPerson.apply {
                    contactPersonTitle = data.getString("title")
                    contactPersonName = data.getString("name")
                    organization = data.getString("organization")
                    contactPersonEmail = data.getString("email")
                    contactPersonNumber = data.getString("number")
                }
                // A serverId means the contact already exists on the server, so it is updated on
                // its own right away.
                if (contactPerson.serverId != null) {
                    showProgress()
                    viewModel.updateContactPerson(contactPerson)
                } else {
                    // The contains check keeps an unsent contact from being added twice when it is
                    // edited again.
                    if (!contactPersonList.contains(contactPerson)) contactPersonList.add(contactPerson)
                    contactPersonSection.set(contactPersonList)
                    // Contact editing is turned on for the list once a new contact is added.
                    updateContactEditing(true)
                }
            }
        }
    }

    private fun showProgress() {
        binding.animationView.playAnimation()
        binding.progressLayout.setVisible()
    }

    /**
     * Kept internal so that the upload observers can hide the overlay too.
     */
    internal fun hideProgress() {
        binding.animationView.pauseAnimation()
        binding.progressLayout.setGone()
    }

    /** -------------------------------- document listener --------------------------------------*/
    override fun onSelectDocumentListener(item: CreditBuyerDocument, position: Int) {
    }

    /**
     * A replaced document not yet uploaded is shown from the device; any other is downloaded and
     * opened.
     */
    override fun onViewDocumentListener(item: CreditBuyerDocument, position: Int, openInWebView: Boolean) {
        val document = item.document
        // A replacement picked on this device, which has a documentUri, opens locally. A stored
        // document with an empty link shows an error. Any other document is downloaded, and
        // reportDownloadPath then opens it.
        if (item.documentUri != null) {
            AndroidUtils.openViewerUri(requireContext(), listOf(item.documentUri))
        } else if (document.isNullOrEmpty()) {
            context?.showErrorToast("Invalid url. Kindly try again later.")
        } else {
            showProgress()
            viewModel.downloadReport(WeakReference(requireContext()), document)
        }
    }

    /** -------------------------------- credit buyer signup --------------------------------------*/
    override fun onSignupClickListener(
        ghanaPost: String,
        documentList: List<CreditBuyerDocument>,
        contactPersonList: List<ContactPerson>,
        geoCoordinates: String
    ) {
        // signupSent is set before the request, so the reply is recognised in the
        // creditBuyerSignup observer.
        if (NetworkUtils.isNetworkConnected(context)) {
            showProgress()
            signupSent = true
            viewModel.signupCreditBuyer(ghanaPost, documentList, contactPersonList, geoCoordinates)
        } else {
            context?.showErrorToast(getString(R.string.no_internet))
        }
    }

    override fun onDismiss() {
    }

    override fun onPickLocationClickListener() {
        // Opens the map picker at fixed starting coordinates, with latitude and longitude shown.
        placePickerLauncher.launch(
            PlacePicker.IntentBuilder()
                .setLatLong(5.614818, -0.205874)
                .showLatLong(true)
                .build(requireActivity())
        )
    }
}
