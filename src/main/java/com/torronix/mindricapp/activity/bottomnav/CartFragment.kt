/*
 * Shows the user's cart as a list, keeps its prices in step with the chosen cash or credit order
 * type, and drives checkout. setUp wires everything together once the view exists: view model
 * observers, the place picker launcher, the adapter and a debounced quantity stream. Cart rows
 * then arrive through uiState and are priced by calculatePricing, and the totals come back through
 * the subTotal, discountsTotal, shippingTotal and cartTotal LiveData. Checkout needs a delivery
 * address and, for credit orders, an approved credit buyer; otherwise the flow can lead into the
 * credit buyer signup sheet, whose result starts document uploads. The progress dialog, the
 * checkout button and the sheets are shared state: each is opened here and closed by whichever
 * observer receives the matching view model result.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.profile.orders.CreditBuyerSignupSheet
import com.torronix.mindricapp.activity.profile.orders.EstimateSuccessSheet
import com.torronix.mindricapp.activity.profile.orders.InventoryCheckSheet
import com.torronix.mindricapp.activity.profile.orders.OrderListFragment
import com.torronix.mindricapp.activity.profile.orders.QuoteListFragment
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.CartBinder
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.enums.OrderTypeOptions
import com.torronix.mindricapp.data.viewmodel.CheckoutViewModel
import com.torronix.mindricapp.data.viewmodel.uistates.CartUiState
import com.torronix.mindricapp.databinding.FragmentCartBinding
import com.torronix.mindricapp.di.component.ActivityComponent
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.NetworkUtils
import com.torronix.mindricapp.utils.navigateToAddBackStack
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.thevenot.placepicker.AddressData
import com.thevenot.placepicker.MapType
import com.thevenot.placepicker.PlacePicker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

/**
 * Acts as the click listener for cart rows and for the signup, estimate success and inventory
 * check sheets, so their callbacks land in the overrides further down.
 */
class CartFragment : BaseFragment(), CartBinder.CartClickListener,
    CreditBuyerSignupSheet.ClickListener, EstimateSuccessSheet.ClickListener,
    InventoryCheckSheet.InventoryCheckClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, where it is set back to
     * null.
     */
    private var _binding: FragmentCartBinding? = null

    /**
     * Non-null accessor over _binding; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    internal val binding get() = _binding!!

    private lateinit var creditBuyerSignupSheet: CreditBuyerSignupSheet

    /**
     * True once a delivery location is known, either from stored latitude in setDeliveryDetails or
     * from a place picker result; checkout refuses to go on while it is false.
     */
    private var addressIsSet = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily straight from the injected factory, so viewModelFactory must already be
     * injected in onCreateView before the first access.
     */
    internal val viewModel: CheckoutViewModel by lazy {
        viewModelFactory.create(CheckoutViewModel::class.java)
    }

    private lateinit var placePickerIntent: Intent

    private lateinit var placePickerLauncher: ActivityResultLauncher<Intent>

    private lateinit var inventorySheet: InventoryCheckSheet

    private lateinit var successSheet: EstimateSuccessSheet

    /**
     * Records which caller opened the place picker, so the result callback can send the address to
     * the signup sheet instead of the cart's delivery address.
     */
    private var isFromCreditBuyerSheet = false

    /**
     * Last known credit buyer record; it stays null until loaded from the view model or returned
     * by signup, and a null value sends credit checkout into retrieveCreditBuyer.
     */
    var creditBuyer: CreditBuyer? = null

    /**
     * Set to 1 or 0 by the special quote switch.
     */
    var specialQuote = 0

    var orderTypeOption = OrderTypeOptions.CASH

    /**
     * One-shot guard for the cash switch: when false, the next cash check skips repricing and then
     * sets it back to true.
     */
    var performRecalculation = true

    private val disposables = CompositeDisposable()
    /**
     * Carries every quantity change from the cart rows into the debounced pipeline built in
     * setupDebounce.
     */
    private val subject = PublishSubject.create<DebounceEvent>()

    lateinit var progressDialog: MaterialDialog

    private lateinit var progressDialogTextView: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentScreen(false, getString(R.string.header_nav_cart))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        val activityComponent: ActivityComponent? = getActivityComponent()
        // Fills viewModelFactory; if the component is null the field stays uninitialised, and the
        // first viewModel access throws.
        activityComponent?.inject(this)

        return binding.root
    }

    private fun setupButtonShadow() {
        val rsProvider = RenderScriptProvider(requireContext())
        binding.spaceShadow.setBlurScript(RenderScriptBlur(rsProvider))
    }

    private fun createProgressDialog() {
        // Needs an attached context, since the !! throws when there is none. The user cannot
        // cancel the dialog, so it closes only through hideProgressDialog or the hide and dismiss
        // calls in the observers.
        progressDialog = context?.let {
            MaterialDialog(it).cornerRadius(20f).cancelable(false).customView(
                viewRes = R.layout.item_progressbar,
                scrollable = true
            )
        }!!

        val customView = progressDialog.getCustomView()
        // Keeps the text view so showProgressDialog can change the message without rebuilding the
        // dialog.
        progressDialogTextView = customView.findViewById(R.id.progress_text)
    }

    /**
     * Both progress helpers depend on createProgressDialog having run in setUp; called earlier,
     * the lateinit fields throw.
     */
    internal fun showProgressDialog(message: String = "Processing. Please wait...") {
        progressDialogTextView.text = message
        progressDialog.show()
    }


    /**
     * Dismisses only when the dialog is showing, so observers can call it every time, even when no
     * dialog was opened.
     */
    internal fun hideProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * The dialog and the signup sheet are built before setupVMObservers because its callbacks use
     * them, and listSection is created in setupAdapter before any cart data is requested.
     */
    override fun setUp(view: View) {
        setupDebounce()
        setDeliveryDetails()
        retrieveCreditBuyerInfo()
        setupButtonShadow()
        createCreditBuyerSignupSheet()
        createProgressDialog()

        setupOrderTypeSwitches()
        setupVMObservers()
        setupPickupLauncher()
        setupAdapter()

        retrieveCartItems()
        viewModel.isEligibleForSpecialQuote()

        // Disables the button at once so repeated taps cannot start several checkouts. The
        // no-address and offline paths turn it back on through setCheckoutButtonStatus, which
        // reaches the isCheckOutButtonEnabled observer; the not-approved path turns it back on
        // from the dialog's Ok button.
        binding.proceedCheckoutBtn.setOnClickListener {
            binding.proceedCheckoutBtn.isEnabled = false

            if (NetworkUtils.isNetworkConnected(requireContext())) {

                if (!addressIsSet) {
                    viewModel.setCheckoutButtonStatus(true)

                    context?.showErrorToast(getString(R.string.no_delivery))
                    return@setOnClickListener
                }

                // A credit order needs a loaded credit buyer whose status equals "approved",
                // ignoring case. A missing record is fetched with the progress dialog shown, and
                // this tap ends there.
                if (orderTypeOption == OrderTypeOptions.CREDIT) {
                    if (creditBuyer == null) {
                        showProgressDialog()
                        viewModel.retrieveCreditBuyer()
                        return@setOnClickListener
                    } else {
                        if (creditBuyer!!.status.equals("approved", true)) {
                            showProgressDialog("Inventory check in progress, please wait...")
                            // The second argument tells the threshold check whether the order is
                            // on credit; the result comes back through the productsOverThreshold
                            // observer.
                            viewModel.checkCartItemsOverThreshold(listSection.data, true)
                        } else {
                            // A buyer who is not approved triggers a fresh server lookup while the
                            // dialog asks the user to switch to cash.
                            viewModel.retrieveCreditBuyerServer()
                            openNotApprovedCreditBuyerDialog()

                            return@setOnClickListener
                        }
                    }

                } else {
                    showProgressDialog("Inventory check in progress, please wait...")
                    viewModel.checkCartItemsOverThreshold(listSection.data, false)
                }

            } else {
                context?.showErrorToast(getString(R.string.no_internet))
                viewModel.setCheckoutButtonStatus(true)
            }
        }

        binding.deliveryCardLayout.setOnClickListener {
            openAddressPicker()
        }
    }

    private fun setDeliveryDetails() {

        // Any exception is printed and leaves addressIsSet at its previous value, because the
        // assignment below is skipped.
        try {
            binding.addressName.text = viewModel.dataManager.currentAddressName

            // Only latitude is checked: null, or blank text such as "  " that trims to empty,
            // counts as no address.
            addressIsSet =
                viewModel.dataManager.currentLat != null && viewModel.dataManager.currentLat!!.trim()
                    .isNotEmpty()

            if (addressIsSet) {
                binding.lonLat.text =
                    String.format(
                        "%s | %s",
                        viewModel.dataManager.currentLat,
                        viewModel.dataManager.currentLon
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupPickupLauncher() {
        // Registered during setup because the Activity Result API requires registration before the
        // fragment is started, not at click time.
        placePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data

                    val address = data?.getParcelableExtra(
                        "ADDRESS_INTENT"
                    ) as AddressData?

                    if (address != null) {
                        // The same picker serves both callers; the flag set in openAddressPicker
                        // chooses where the result goes, and the signup sheet's location does not
                        // touch the cart address.
                        if (isFromCreditBuyerSheet) {
                            creditBuyerSignupSheet.setLocationData(address)
                        } else {
                            binding.addressName.text =
                                AndroidUtils.getAddressString(address.addressList)

                            // Shows the coordinates to five decimals, so 1.234567 becomes 1.23457.
                            binding.lonLat.text =
                                String.format("%.5f | %.5f", address.latitude, address.longitude)

                            // Saves the address through the view model and marks it as set, which
                            // unblocks checkout.
                            viewModel.saveAddress(address)
                            addressIsSet = true
                        }

                        Log.e(TAG, "setupPickupLauncher: $address")
                    }
                }
            }


        // The intent is built once here and reused by every openAddressPicker call.
        val intentBuilder =
            PlacePicker.IntentBuilder()
                .setLatLong(5.614818, -0.205874)
                .showLatLong(true)
                .setMapRawResourceStyle(R.raw.map_style)
                .setMapType(MapType.NORMAL)
                .setFabColor(R.color.primary_color)
                .setMarkerImageImageColor(R.color.primary_color)
                .setSecondaryTextColor(R.color.primary_color)
                .setBottomViewColor(R.color.white)
                .setMyLocationButtonPosition(PlacePicker.Position.LEFT)
                .setPlaceSearchBar(true, getString(R.string.GOOGLE_MAPS_ANDROID_API_KEY))
                .hideLocationButton(true)

        placePickerIntent = intentBuilder.build(requireActivity())
    }

    private fun openAddressPicker(isFromCreditBuyerSheet: Boolean = false) {
        // The flag is stored before launch because the result callback runs later and reads it.
        // The launch is skipped when the fragment is detached.
        this.isFromCreditBuyerSheet = isFromCreditBuyerSheet
        if (activity != null) {
            placePickerLauncher.launch(placePickerIntent)
        }
    }

    private fun retrieveCreditBuyerInfo() {
        // Reads stored credit buyers on the IO dispatcher and keeps the last entry; an empty list
        // leaves creditBuyer unchanged.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = viewModel.getCreditBuyer()
            if (list.isNotEmpty()) {
                creditBuyer = list.last()
            }
        }
    }

    private fun setupVMObservers() {
        viewModel.isCheckOutButtonEnabled.observe(viewLifecycleOwner) {
            binding.proceedCheckoutBtn.isEnabled = it
        }

        viewModel.recalculationComplete.observe(viewLifecycleOwner) {
            // Rebinds rows only when the binder's price type differs from the order type. For
            // example, after switching to CREDIT, useCashPrice is true but false is wanted, so the
            // binder switches and the whole list is redrawn.
            if (cartBinder.useCashPrice != (orderTypeOption == OrderTypeOptions.CASH)) {
                cartBinder.updatePriceType(orderTypeOption == OrderTypeOptions.CASH)
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.subTotal.observe(viewLifecycleOwner) {
            binding.subTotal.updateValue(it, null)
        }

        viewModel.discountsTotal.observe(viewLifecycleOwner) {
            binding.discount.updateValue(it, "- ")
        }

        viewModel.shippingTotal.observe(viewLifecycleOwner) {
            binding.shipping.updateValue(it, null)
        }

        viewModel.cartTotal.observe(viewLifecycleOwner) {
            // A new total ends a pricing cycle, so the progress dialog opened by the order type
            // switches closes here.
            hideProgressDialog()

            binding.cartTotal.updateValue(it, null)
        }

        // LiveData replays its latest value to a new observer, so a threshold result left over
        // from an earlier checkout would be resubmitted; the flag drops that first replayed value.
        var skipStoredEstimate = viewModel.productsOverThreshold.value != null
        viewModel.productsOverThreshold.observe(viewLifecycleOwner) {
            if (skipStoredEstimate) {
                skipStoredEstimate = false
                return@observe
            }
            lifecycleScope.launch {
                hideProgressDialog()
                // The progress dialog closes in every case. The request goes either way;
                // handleCheckoutResult opens the inventory sheet when some product is over the
                // threshold.
                submitEstimate(it)
            }
        }

        viewModel.uiState().observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            render(uiState)
        }

        viewModel.creditBuyerSignup.observe(viewLifecycleOwner) {
            // The failure toast below appears only if the dialog was showing, which means
            // onSignupClickListener had started a signup; a null value arriving without one stays
            // silent.
            val wasProgressDialogShowing = if (progressDialog.isShowing) {
                progressDialog.hide()
                true
            } else {
                false
            }

            // The sheet closes whatever the outcome.
            creditBuyerSignupSheet.dismiss()

            if (it != null) {
                creditBuyer = it

                // Upload every document that has not reached the server yet
                val docList = viewModel.creditBuyerDocumentList
                // Only documents whose serverId is still null are sent, each as a multipart POST
                // with the client id, its document type and the file in the "document" part.
                if (docList.isNotEmpty()) {
                    docList.forEach { documentItem ->
                        if (documentItem.serverId == null) {
                            MultipartUploadRequest(
                                requireContext(),
                                Constants.BASE_URL + "creditbuyer/document/set"
                            ).setMethod("POST")
                                .addParameter(
                                    "client_id",
                                    viewModel.dataManager.clientId.toString()
                                )
                                .addParameter(
                                    "document_type",
                                    documentItem.documentType.toString()
                                )
                                .addFileToUpload(documentItem.document ?: "", "document")
                                .subscribe(requireContext(), viewLifecycleOwner, object :
                                    RequestObserverDelegate {
                                    override fun onCompleted(
                                        context: Context,
                                        uploadInfo: UploadInfo
                                    ) = Unit

                                    // The library uses this callback when an upload finishes with
                                    // no active observer; here the document record is updated only
                                    // locally.
                                    override fun onCompletedWhileNotObserving() {
                                        viewModel.updateCreditBuyerDocumentLocally(documentItem)
                                    }

                                    override fun onError(
                                        context: Context,
                                        uploadInfo: UploadInfo,
                                        exception: Throwable
                                    ) = Unit

                                    override fun onProgress(
                                        context: Context,
                                        uploadInfo: UploadInfo
                                    ) = Unit

                                    // On success the document is copied with the credit buyer's
                                    // serverId and updated online.
                                    override fun onSuccess(
                                        context: Context,
                                        uploadInfo: UploadInfo,
                                        serverResponse: ServerResponse
                                    ) {
                                        viewModel.updateCreditBuyerDocumentOnline(
                                            documentItem.copy(
                                                serverId = creditBuyer!!.serverId
                                            )
                                        )
                                    }


                                })

                        }
                    }
                }

                // The confirmation is shown right away, without waiting for the uploads to finish.
                InfoSheet().show(requireContext()) {
                    style(SheetStyle.DIALOG)
                    title("Credit Buyer")
                    content("Submission Received!\nWe're reviewing your documents. You'll be notified once approved.")
                }

            } else if (wasProgressDialogShowing) {
                context?.showErrorToast("Signup failed. Kindly try again later")
            }
        }

        // Always closes the progress dialog; a null result ends there with no further UI.
        viewModel.estimateRequested.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                hideProgressDialog()
                if (it != null) {
                    handleCheckoutResult(it)
                }
            }
        }

        // Each credit buyer list from the view model is handed to checkCreditBuyers inside a
        // coroutine on the fragment's lifecycle scope.
        viewModel.creditBuyerList.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                checkCreditBuyers(it)
            }
        }
        // The special quote switch is visible only while the view model reports eligibility.
        viewModel.isEligibleSpecialQuote.observe(viewLifecycleOwner) {
            binding.specialQuoteLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    internal fun openCreditBuyerSignupActionDialog() {
        InfoSheet().show(requireContext()) {
            style(SheetStyle.DIALOG)
            title("Credit Buyer Signup")
            content("You are not a registered credit buyer. Signup to register as a credit buyer.")
            onNegative("No") {
                // Choosing No sets performRecalculation to false so that checking cash skips one
                // repricing; the cash listener then sets the flag back itself.
                performRecalculation = false
                binding.cashSwitchButton.isChecked = true
                dismiss()
            }

            onPositive("Signup") {
                openCreditBuyerSignupSheet()
            }
        }
    }


    private fun openNotApprovedCreditBuyerDialog() {
        InfoSheet().show(requireContext()) {
            style(SheetStyle.DIALOG)
            title("Order")
            // Cannot be cancelled, so Ok is the only way out, and that path turns the checkout
            // button back on.
            isCancelable = false
            content("You are not an approved credit buyer. Kindly select order type Cash or contact administrator.")
            onPositive("Ok") {
                viewModel.setCheckoutButtonStatus(true)
                dismiss()
            }
        }
    }


    /**
     * The two switches are kept mutually exclusive by hand: checking one unchecks the other, and
     * each listener ignores unchecked events.
     */
    private fun setupOrderTypeSwitches() {
        binding.cashSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                orderTypeOption = OrderTypeOptions.CASH

                if (binding.creditSwitchButton.isChecked) {
                    binding.creditSwitchButton.isChecked = false
                }

                // Repricing is skipped once when performRecalculation is false; the flag is reset
                // to true whether or not pricing ran.
                if (performRecalculation)
                    lifecycleScope.launch {
                        showProgressDialog()
                        viewModel.calculatePricing(listSection.data, false)
                    }
                performRecalculation = true
            }
        }
        binding.creditSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                orderTypeOption = OrderTypeOptions.CREDIT

                // Credit prices are calculated only for a known, approved buyer; otherwise the
                // buyer record is fetched again with the progress dialog shown.
                if (creditBuyer == null) {
                    showProgressDialog()
                    viewModel.retrieveCreditBuyer()
                } else {
                    if (!creditBuyer!!.status.equals("approved", true)) {
                        showProgressDialog()
                        viewModel.retrieveCreditBuyer()
                    } else {
                        lifecycleScope.launch {
                            showProgressDialog()
                            viewModel.calculatePricing(listSection.data, true)
                        }
                    }
                }

                if (binding.cashSwitchButton.isChecked) {
                    binding.cashSwitchButton.isChecked = false
                }
            }
        }

        binding.specialQuoteSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            specialQuote = if (isChecked) 1 else 0
        }
    }


    fun retrieveCartItems() {
        // The CountDownTimer works as a one-shot delay of one second on the main thread, and
        // onTick does nothing. isEligibleForSpecialQuote runs here as well as directly in setUp.
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                viewModel.retrieveCartItems()
                viewModel.isEligibleForSpecialQuote()
                setDeliveryDetails()
            }
        }.start()
    }

    internal fun showSuccessfulPurchaseDialog(isNegotiable: Boolean) {
        // A new sheet is built on every call and kept in successSheet so goToOrderPage and
        // goToSpecialQuotesPage can dismiss it; they depend on this having run first.
        successSheet = EstimateSuccessSheet()
        successSheet.setClickListener(this@CartFragment)
        successSheet.setOrderType(isNegotiable)

        successSheet.show(requireContext()) {
            style(SheetStyle.DIALOG)
            cornerRadius(25F)
        }
    }

    internal fun showInventoryCheckDialog() {
        inventorySheet = InventoryCheckSheet()

        // Passes the current products over threshold to the sheet if any value is present; with
        // none, the sheet receives no list.
        viewModel.productsOverThreshold.value?.let { inventorySheet.setProductsOverThreshold(it) }

        inventorySheet.setClickListener(this@CartFragment)

        inventorySheet.show(requireContext()) {
            style(SheetStyle.DIALOG)
            cornerRadius(25F)
        }
    }

    private fun openCreditBuyerSignupSheet() {
        creditBuyerSignupSheet.show(requireContext()) {
            style(SheetStyle.BOTTOM_SHEET)
        }
    }

    /**
     * One instance is reused for every opening, so data set on it, such as the picked location,
     * stays between showings.
     */
    private fun createCreditBuyerSignupSheet() {
        creditBuyerSignupSheet = CreditBuyerSignupSheet()
        creditBuyerSignupSheet.setClickListener(this@CartFragment)
        creditBuyerSignupSheet.setClient(viewModel.clientId)
    }

    private lateinit var adapter: MultiViewAdapter
    lateinit var listSection: ListSection<Cart>
    private lateinit var cartBinder: CartBinder
    /**
     * A single ListSection of Cart rows rendered by CartBinder, with expansion turned off; row
     * callbacks come back to this fragment as CartClickListener.
     */
    private fun setupAdapter() {
        adapter = MultiViewAdapter()

        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)

        binding.productRecyclerView.adapter = adapter
        binding.productRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.productRecyclerView.layoutManager = mLayoutManager
        binding.productRecyclerView.addItemDecoration(adapter.itemDecoration)

        adapter.sectionExpansionMode = Mode.NONE

        listSection = ListSection<Cart>()
        // The fragment passes itself as the row listener, so delete and quantity events arrive at
        // onDeleteClickListener and onProgressChangeListener.
        cartBinder = CartBinder(this, lifecycleScope = lifecycleScope, true)
        adapter.registerItemBinders(cartBinder)
        adapter.addSection(listSection)
    }


    private fun render(uiState: CartUiState) {
        when (uiState) {
            is CartUiState.Loading -> onLoad()
            is CartUiState.Success -> onSuccess(uiState)
            is CartUiState.Error -> onError(uiState)
        }
    }

    internal fun showEmptyCartLayout() {
        binding.animationView.setGone()
        binding.animationView.pauseAnimation()
        binding.emptyView.setVisible()

        binding.progressLayout.setVisible()
    }

    private fun onLoad() {
        binding.animationView.playAnimation()
        binding.emptyView.setGone()
        binding.progressLayout.setVisible()
    }

    /**
     * A non-empty list fills the section and is priced for the current order type; only this path
     * hides progressLayout, which stays visible after onLoad and showEmptyCartLayout.
     */
    private fun onSuccess(uiState: CartUiState.Success) {
        if (uiState.cartList.isEmpty()) {
            showEmptyCartLayout()
        } else {
            listSection.set(uiState.cartList)
            viewModel.calculatePricing(
                uiState.cartList,
                orderTypeOption == OrderTypeOptions.CREDIT
            )
            binding.progressLayout.setGone()
        }
    }

    private fun onError(uiState: CartUiState.Error) {
        // Shows only a toast; the loading layout remains as it was.
        requireContext().showErrorToast(uiState.message)
    }

    private fun setupDebounce() {
        // For each row, only the last quantity change after 500 ms without further changes is applied. This
        // avoids a database write and full reprice for every step of the control. Results are
        // moved to the main thread because the handler touches listSection and views.
        disposables.add(
            subject.groupBy { it.position }
                .flatMap { group -> group.debounce(500, TimeUnit.MILLISECONDS) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleDebouncedEvent(it)
                }
        )
    }

    /**
     * Recomputes one row from the debounced quantity. For example, a cash price of 10 and quantity
     * 3 give a total of 30, a discountPercentage of 10 gives a discountValue of 3, and finalPrice
     * is 27. A null percentage leaves discountValue null, and finalPrice equals the total.
     */
    private fun handleDebouncedEvent(event: DebounceEvent) {
        try {
            println("here and here " + event.position)
            val item = listSection.get(event.position)
            item.quantity = event.quantity

            // The unit price is chosen by the current order type, so a row edited under CREDIT
            // uses creditBuyerPrice.
            item.total = (if (orderTypeOption == OrderTypeOptions.CASH) item.price else item.creditBuyerPrice) * event.quantity
            item.discountValue = (item.discountPercentage?.div(100))?.times(item.total ?: 0.0)
            item.finalPrice = item.total?.minus((item.discountValue ?: 0.0))

            viewModel.updateCartLocal(item)
            listSection.set(event.position, item)

        } catch (e: Exception) {
            println(e)
        }
        // Runs outside the try, so the totals are recalculated even when the row update threw.
        viewModel.calculatePricing(
            listSection.data,
            orderTypeOption == OrderTypeOptions.CREDIT
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the container reusable, so setupDebounce can subscribe
        // again for the next view; quantity changes still waiting in the debounce are dropped.
        disposables.clear()
        _binding = null
    }

    /**
     * Deleting asks for confirmation first; on confirm the row is removed from storage and from
     * the list, the remaining rows are repriced, and an empty list switches to the empty layout.
     */
    override fun onDeleteClickListener(item: Cart, position: Int) {
        val message = getString(R.string.dialog_msg_delete_cart_product, item.productName)
        requireContext().let {
            MaterialDialog(it).show {
                title(R.string.dialog_title_remove)
                message(text = message)
                negativeButton(R.string.dialog_negative)
                cornerRadius(10F)
                positiveButton(R.string.dialog_delete) {
                    viewModel.deleteItemFromCart(item)
                    listSection.remove(position)

                    viewModel.calculatePricing(
                        listSection.data,
                        orderTypeOption == OrderTypeOptions.CREDIT
                    )

                    if (listSection.data.isEmpty()) {
                        showEmptyCartLayout()
                    }

                }
            }
        }
    }

    override fun onProgressChangeListener(position: Int, quantity: Int) {
        // Every step of a row's quantity control is pushed here; setupDebounce decides which steps
        // are applied.
        subject.onNext(DebounceEvent(position, quantity))
    }

    override fun onSignupClickListener(
        ghanaPost: String,
        documentList: List<CreditBuyerDocument>,
        contactPersonList: List<ContactPerson>,
        geoCoordinates: String
    ) {

        // Signup runs only when online; the result arrives later through the creditBuyerSignup
        // observer.
        if (NetworkUtils.isNetworkConnected(context)) {

            // Shown directly, so the dialog keeps whatever message it displayed last; the
            // creditBuyerSignup observer hides it.
            progressDialog.show()
            viewModel.signupCreditBuyer(
                ghanaPost,
                documentList,
                contactPersonList,
                geoCoordinates
            )
        } else {
            context?.showErrorToast(getString(R.string.no_internet))
        }
    }

    /**
     * Falls back to cash: the credit listener ignores being unchecked, and checking cash reprices
     * because performRecalculation is forced back to true.
     */
    override fun onDismiss() {
        binding.creditSwitchButton.isChecked = false
        binding.cashSwitchButton.isChecked = true
        performRecalculation = true
    }

    /**
     * Opens the shared picker with the flag set, so the result is routed to the signup sheet.
     */
    override fun onPickLocationClickListener() {
        openAddressPicker(true)
    }

    /**
     * The coroutine dismisses the sheet, waits 160 ms, then adds the quote list fragment to the
     * back stack.
     */
    override fun goToSpecialQuotesPage() {
        lifecycleScope.launch {
            successSheet.dismiss()
            delay(160)

            baseActivity?.supportFragmentManager.navigateToAddBackStack(
                QuoteListFragment(),
                false
            )
        }
    }

    override fun goToOrderPage() {
        lifecycleScope.launch {
            successSheet.dismiss()
            delay(160)
            baseActivity?.supportFragmentManager.navigateToAddBackStack(
                OrderListFragment(),
                false
            )
        }
    }

    /**
     * Uses the sheet stored by showInventoryCheckDialog, which must have run first; it waits 100
     * ms after dismissing before navigating.
     */
    override fun goToQuotationPage() {
        lifecycleScope.launch {
            inventorySheet.dismiss()
            delay(100)
            baseActivity?.supportFragmentManager.navigateToAddBackStack(
                QuoteListFragment(),
                false
            )
        }
    }

    companion object {

        /**
         * Tag used for the place picker log line.
         */
        private const val TAG = "CartFragment"

        @JvmStatic
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }
}
