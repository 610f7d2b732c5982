package com.torronix.mindricapp.activity.profile.orders

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.input.type.InputEditText
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.HeaderItemBinder
import com.torronix.mindricapp.data.adapter.QuotationDetailProductBinder
import com.torronix.mindricapp.data.database.table.mst.OprDetails
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.local.Header
import com.torronix.mindricapp.data.viewmodel.QuotesViewModel
import com.torronix.mindricapp.databinding.EstimateDetailsFragmentBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showSuccessToast
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

class QuoteDetailsFragment : BaseFragment() {

    var oprSummary: OprSummary? = null
    var position: Int = 0
    var fromNotification = false
    private lateinit var adapter: MultiViewAdapter
    var oprDetailsProducts: MutableList<OprDetails> = mutableListOf()
    var isNegotiable = false
    private var _binding: EstimateDetailsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var progressDialog: MaterialDialog
    lateinit var progressDialogTextView: TextView
    /**
     * Lazy, so the factory injected in onCreateView is read only on first use, never at
     * construction.
     */
    private val viewModel: QuotesViewModel by lazy {
        viewModelFactory.create(QuotesViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(): QuoteDetailsFragment {
            return QuoteDetailsFragment()
        }
    }

    lateinit var listSection: ListSection<OprDetails>

    /**
     * Call before the view is set up, because setUp reads these fields to fill the screen.
     */
    fun setItem(
        position: Int,
        fromNotification: Boolean = false,
        oprSummary: OprSummary?,
        orderProducts: MutableList<OprDetails>,
        isNegotiable: Boolean
    ) {
        this.position = position
        this.oprSummary = oprSummary
        this.oprDetailsProducts = orderProducts
        this.fromNotification = fromNotification
        this.isNegotiable = isNegotiable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val body = getString(R.string.special_quote_details)
        Constants.changeHeading?.change(false, body)
        setCurrentScreen(false, body)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = EstimateDetailsFragmentBinding.inflate(inflater, container, false)
        val activityComponent = getActivityComponent()
        activityComponent?.inject(this)
        return binding.root
    }

    override fun setUp(view: View) {
        // Needs an attached context; the !! inside throws if there is none.
        createProgressDialog()
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getSingleEstimate(oprSummary?.oprCode.toString())
        }

        viewModel.oprSummaryFromServer.observe(viewLifecycleOwner) {
            // The spinner is stopped whether the response is a summary or null.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (it != null) {
                lifecycleScope.launch {
                    try {
                        // True when at least one line has negotiable == 1. For example, flags [0,
                        // null, 1] give true and [0, null] give false. This value enables
                        // btnNegotiate.
                        val isNegotiable = withContext(Dispatchers.IO) {
                            var isNotNegotiable = false
                            if (!it.oprDetailsList.isNullOrEmpty()) {
                                for (i in it.oprDetailsList!!.indices) {
                                    if (it.oprDetailsList!![i].negotiable != null && it.oprDetailsList!![i].negotiable == 1) {
                                        isNotNegotiable = true
                                        break
                                    }
                                }
                            }
                            return@withContext isNotNegotiable
                        }
                        this@QuoteDetailsFragment.isNegotiable = isNegotiable
                        oprSummary = it
                        // A response with a null or empty details list keeps the current rows, so
                        // a refresh never blanks the product list.
                        oprDetailsProducts =
                            if (!it.oprDetailsList.isNullOrEmpty()) it.oprDetailsList!!.toMutableList()
                            else oprDetailsProducts
                        setProductData()
                        setSpecialQuoteDetails()
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }

                }
            } else {
                context?.showErrorToast("Could not refresh quote details, please try again later")
            }

        }


        viewModel.orderAccepted.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                progressDialog.dismiss()
                if (it == null) {
                    context?.showErrorToast("Something went wrong. Please try again later.")
                } else {
                    // The dialog is dismissed in both outcomes. On success, a 50 ms pause comes
                    // before the toast and the pop back.
                    delay(50)
                    context?.showSuccessToast("Order Placed successfully")
                    navigateBack()
                }
            }
        }

        viewModel.orderRejected.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                progressDialog.dismiss()
                if (it == null) {
                    context?.showErrorToast("Something went wrong. Please try again later.")
                } else {
                    delay(50)
                    context?.showSuccessToast("Order Rejected successfully")
                    navigateBack()
                }
            }
        }

        viewModel.orderNegotiated.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                progressDialog.dismiss()
                if (it == null) {
                    context?.showErrorToast("Something went wrong. Please try again later.")
                } else {
                    delay(50)
                    context?.showSuccessToast("Order Negotiated successfully")
                    navigateBack()
                }
            }
        }



        // Must run before setProductData, which uses the lateinit listSection built here.
        setupAdapter()
        setSpecialQuoteDetails()
        setProductData()

        // The passed data is shown first, then the estimate is fetched by code. A null oprCode is
        // sent as the string "null".
        if (fromNotification) {
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.getSingleEstimate(oprSummary?.oprCode.toString())
        }
    }

    internal fun setProductData() {
        listSection.set(oprDetailsProducts)
    }

    internal fun setSpecialQuoteDetails() {

        binding.orderNumber.text = String.format("#%s", oprSummary?.oprCode)
        AndroidUtils.setGradientToText(WeakReference(context), binding.orderNumber)

        // Offered price is totalAmount minus totalDiscount, with a missing discount counted as 0.
        // For example, 1200.0 - 150.0 = 1050.0. A missing summary or total shows 0.
        binding.offeredPrice.setAmount(((oprSummary?.totalAmount?.minus(oprSummary?.totalDiscount
            ?: 0.0) ?: 0.0).toFloat()))

        binding.orderDate.text = oprSummary?.createdDate
        binding.btnNegotiate.isEnabled = isNegotiable
        // A null or 0 createdBy hides the accept, reject and negotiate bar and shows the waiting
        // panel instead.
        if ((oprSummary?.createdBy ?: 0) == 0) {
            binding.oprBottomAction.setGone()
            binding.awaitTorronix.setVisible()
        } else {
            binding.oprBottomAction.setVisible()
            binding.awaitTorronix.setGone()
        }
        // Listeners are replaced on every call, including after a refresh. They read oprSummary at
        // click time, so the latest summary is sent.
        binding.btnAccept.setOnClickListener {
            if (oprSummary != null) {
                showProgressDialog("Confirming quote. Please wait...")
                viewModel.acceptOpr(position, oprSummary!!)
            }

        }
        binding.btnReject.setOnClickListener {
            if (oprSummary != null) {
                showProgressDialog("Declining quote. Please wait...")
                viewModel.decline(position, oprSummary!!)
            }
        }

        binding.btnNegotiate.setOnClickListener {
            if (oprSummary != null) {
                showProgressDialog("Sending new terms. Please wait...")
                // Sends listSection.data, which carries any prices edited in the negotiate dialog.
                viewModel.negotiate(oprSummary!!, listSection.data)
            }
        }
    }

    internal fun navigateBack() {
        // The result is posted under "quoteListKey" before popping, so a listener registered for
        // that key is told an action completed.
        activity?.supportFragmentManager?.setFragmentResult(
            "quoteListKey", bundleOf(
                "quoteListActionKey" to true
            )
        )
        justPop(baseActivity?.supportFragmentManager)
    }


    private fun setupAdapter() {

        adapter = MultiViewAdapter()

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)

        listSection = ListSection()
        listSection.setOnItemClickListener { position, item ->
            if ((item.negotiable ?: 0) == 1) {
                openNegotiableDialog(item, position)
            } else {
                context?.showErrorToast("This product is not negotiable")
            }
        }
        val header = Header(getString(R.string.products))


        val newHeaderSection = HeaderSection(header)
        newHeaderSection.addSection(listSection)
        newHeaderSection.selectionMode = Mode.SINGLE

        adapter.registerItemBinders(
            QuotationDetailProductBinder(),
            HeaderItemBinder("order")
        )
        adapter.addSection(newHeaderSection)
    }

    private fun openNegotiableDialog(item: OprDetails?, position: Int) {
        InputSheet().build(requireContext()) {

            style(SheetStyle.BOTTOM_SHEET)

            title("Negotiate")
            titleColorRes(R.color.grey_800)
            onNegative("Cancel") {
                // handle negative button click
                dismiss()
            }
            // Recomputes the line from the new unit price. For example, 25.0 × quantity 4 gives a
            // total of 100.0. A 10 % discountPercentage then gives a discount of 10.0 and a
            // finalPrice of 90.0. A null quantity counts as 1. A null percentage makes the
            // discount null, so finalPrice equals totalPrice.
            onPositive("Submit") { result ->
                val unitPrice = result.getString("unit_price", "0.0")
                val finalUnitPrice = unitPrice.toDoubleOrNull() ?: return@onPositive
                item?.unitPrice = finalUnitPrice
                item?.totalPrice = finalUnitPrice * (item?.quantity ?: 1)

                item?.discount =
                    item?.discountPercentage?.div(100)?.times(item?.totalPrice ?: 0.00)

                item?.finalPrice = item?.totalPrice?.minus(item.discount ?: 0.00)

                // Replaces the row at the clicked position so it rebinds. The edit then reaches
                // negotiate through listSection.data.
                listSection.set(position, item)
                context?.showSuccessToast("Update successful")

            }
            // The key "unit_price" must match the one read in onPositive.
            with(InputEditText("unit_price") {
                content(
                    "${item?.product?.productName}'s unit price stands at ${item?.unitPrice}"
                )
                required()
                label("Your price")
                inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            })
        }.show()
    }


    private fun createProgressDialog() {
        // cancelable(false) stops back presses and outside taps from closing it; only the result
        // observers dismiss it.
        progressDialog =
            context?.let { ctx ->
                MaterialDialog(ctx).cornerRadius(20f).cancelable(false)
                    .customView(R.layout.item_progressbar, scrollable = true)
            }!!
        progressDialogTextView =
            progressDialog.getCustomView().findViewById(R.id.progress_text) as TextView
    }

    private fun showProgressDialog(message: String = "Loading. Please wait...") {
        progressDialogTextView.text = message
        progressDialog.show()
    }

    private fun hideProgressDialog() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
