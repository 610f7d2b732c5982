/*
 * Shows one order: its number, date, status badge, totals, outstanding balance and a list of its
 * products with per-product ratings. From this screen the user can pay, cancel, reorder or rate a
 * product. setItem stores the order data before the view exists, and setUp renders from those
 * fields. A swipe-refresh or a notification launch asks the view model for the order again, and
 * the singleOrder observer replaces the fields and renders again. Rating, cancelling and
 * reordering share one progress dialog: each calls a view model method and reacts in a LiveData
 * observer registered on the view lifecycle.
 */
package com.torronix.mindricapp.activity.profile.orders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.bottomnav.CartFragment
import com.torronix.mindricapp.activity.payment.PaymentActivity
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.HeaderItemBinder
import com.torronix.mindricapp.data.adapter.OrderDetailProductBinder
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.database.table.mst.Payment
import com.torronix.mindricapp.data.database.table.mst.ProductRating
import com.torronix.mindricapp.data.enums.PaymentStatus
import com.torronix.mindricapp.data.local.Header
import com.torronix.mindricapp.data.viewmodel.OrderViewModel
import com.torronix.mindricapp.databinding.OrderDetailsFragmentBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.changeBg
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showSuccessToast
import com.torronix.mindricapp.utils.showWarningToast
import com.torronix.mindricapp.utils.NetworkUtils
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * Implements RateOrderSheet.ClickListener, so the rating sheet opened from a product row reports
 * back through submitProductRating.
 */
class OrderDetailsFragment : BaseFragment(), RateOrderSheet.ClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var _binding: OrderDetailsFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; touching it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {

        @JvmStatic
        fun newInstance() = OrderDetailsFragment()
    }

    var position: Int = 0
    var order: Order? = null
    var orderDetailsProducts: List<OrderDetails> = mutableListOf()
    var paymentHistory: List<Payment> = mutableListOf()
    var productRatingList: MutableList<ProductRating> = mutableListOf()
    private lateinit var adapter: MultiViewAdapter
    private lateinit var listSection: ListSection<OrderDetails>
    /**
     * Created on first access with the injected factory, so it must not be read before inject runs
     * in onCreateView.
     */
    internal val viewModel: OrderViewModel by lazy {
        viewModelFactory.create(OrderViewModel::class.java)
    }
    lateinit var progressDialog: MaterialDialog
    lateinit var progressDialogTextView: TextView
    internal lateinit var rateOrderSheet: RateOrderSheet
    private var currentProductRating: ProductRating? = null
    /**
     * Holds the OrderDetails row being rated, not an address; together with currentAddressPosition
     * and currentProductRating it is set in submitProductRating and read by the ratingSubmitted
     * observer.
     */
    private var currentAddress: OrderDetails? = null
    private var currentAddressPosition = 0
    /**
     * Derived in setOrderDetails as finalTotal minus totalPayment, e.g. 100.0 - 40.0 gives 60; the
     * pay button acts only when it is above zero.
     */
    var outstandingBalance = 0F
    var fromNotification = false
    /**
     * Makes the reorder observer ignore a value LiveData already holds, which is delivered again
     * when observing restarts; only a result that follows this screen's own request is handled.
     */
    private var reorderPending = false

    /**
     * Only stores references and updates no views, so it must be called before setUp for the first
     * render to show this data.
     */
    fun setItem(
        position: Int,
        fromNotification: Boolean = false,
        item: Order?,
        orderProducts: List<OrderDetails> = mutableListOf(),
        paymentHistory: List<Payment> = mutableListOf(),
        productRatingList: MutableList<ProductRating> = mutableListOf()
    ) {
        this.position = position
        order = item
        this.orderDetailsProducts = orderProducts
        this.paymentHistory = paymentHistory
        this.productRatingList = productRatingList
        this.fromNotification = fromNotification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val heading = getString(R.string.order_details)
        setCurrentScreen(false, heading)
        Constants.changeHeading?.change(false, heading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OrderDetailsFragmentBinding.inflate(inflater, container, false)
        // Injection happens here, before setUp, because setUp reads viewModel and the lazy
        // delegate needs viewModelFactory.
        getActivityComponent()?.inject(this)
        return binding.root
    }


    /**
     * Order matters here: the progress dialog must exist before any observer calls dismissDialog,
     * and setupAdapter must run before setProductData touches the lateinit listSection.
     */
    override fun setUp(view: View) {
        createProgressDialog()

        AndroidUtils.setupButtonShadow(requireContext(), binding.spaceShadow)

        viewModel.ratingSubmitted.observe(viewLifecycleOwner) {
            dismissDialog()
            if (it) {
                // Adds the new rating to the local list so that reopening this product's sheet
                // finds it, then replaces the row at the stored position to show it as rated.
                currentProductRating?.let { it1 -> productRatingList.add(it1) }
                currentAddress?.productRated = true
                listSection.set(currentAddressPosition, currentAddress)
                rateOrderSheet.dismiss()
                context?.showSuccessToast("Thank you for rating this product")
            } else {
                context?.showErrorToast("Sorry, something went wrong. Try again later")
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // A missing serverId makes this request order id 0.
            viewModel.retrieveSingleOrder(order?.serverId ?: 0)
        }

        viewModel.orderCancelled.observe(viewLifecycleOwner) {
            dismissDialog()
            binding.cancelOrderButton.isEnabled = true
            if (it) {
                binding.status.changeBg(
                    requireContext(),
                    R.drawable.background_status_error
                )
                // Updates the status locally instead of fetching the order again.
                order?.status = "cancelled"
                binding.status.text = "Cancelled"
                binding.makePaymentLayout.setGone()
                binding.outstandingBalLayout.setGone()
                context?.showSuccessToast("Order Cancelled successfully")
            } else {
                showCancelOrderError()
            }
        }

        // Stops the refresh spinner first, whatever the result; a null order means the fetch
        // failed and only a warning is shown.
        viewModel.singleOrder.observe(viewLifecycleOwner, { it ->
            binding.swipeRefreshLayout.let {
                if (it.isRefreshing)
                    it.isRefreshing = false
            }

            lifecycleScope.launch {
                try {
                    if (it != null) {
                        order = it
                        orderDetailsProducts = it.orderDetails ?: mutableListOf()
                        paymentHistory = it.paymentList ?: mutableListOf()
                        // Copied into a mutable list because the ratingSubmitted observer appends
                        // to productRatingList.
                        productRatingList = it.ratingList?.toMutableList() ?: mutableListOf()


                        setProductData()
                        setOrderDetails()
                    } else {
                        context?.showWarningToast("Could not refresh order details, kindly try again later")
                    }
                } catch (e: Exception) {
                    // Any rendering failure is printed and otherwise ignored, so the screen keeps
                    // its previous contents.
                    e.printStackTrace()

                }

            }
        })

        binding.makePaymentButton.setOnClickListener {
            // A fully paid order has a balance of 0, so it gets a warning instead of opening
            // PaymentActivity.
            if (outstandingBalance > 0) {
                val makePaymentIntent =
                    Intent(context, PaymentActivity::class.java)
                makePaymentIntent.putExtra("order_id", order?.serverId)
                makePaymentIntent.putExtra(
                    "order_type",
                    order?.orderType ?: "cash"
                )
                makePaymentIntent.putExtra("amount_due", outstandingBalance.toDouble())
                startActivity(makePaymentIntent)
            } else {
                context?.showWarningToast("You do not have any outstanding payments")
            }
        }

        binding.reorderButton.setOnClickListener {

            lifecycleScope.launch {
                // Counts Cart rows on the IO dispatcher; any row at all leads to the replace
                // prompt.
                val yes = withContext(Dispatchers.IO) {
                    SQLite.selectCountOf().from(Cart::class.java).count() > 0
                }

                if (yes) {
                    InfoSheet().show(requireContext()) {
                        style(SheetStyle.DIALOG)
                        title("Reorder")
                        content("You already have items in your cart. Would you like to replace them?")
                        onNegative("No") {
                            dismiss()
                        }
                        // Confirming passes clearCart = true, so the view model is asked to
                        // replace the cart's current items.
                        onPositive("Reorder") {
                            order?.serverId?.let { it1 -> startReorderProcess(it1, true) }
                        }
                    }
                } else order?.serverId?.let { it1 -> startReorderProcess(it1) }
            }


        }
        setupAdapter()
        setOrderDetails()
        setProductData()

        // Opened from a notification, the stored order may be out of date, so a fresh copy is
        // fetched with the spinner showing.
        if (fromNotification) {
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.retrieveSingleOrder(order?.serverId ?: 0)

        }
    }

    /**
     * Flags each product as rated when productRatingList has an entry with the same productId;
     * e.g. ratings for ids 5 and 9 mark only those two rows. With an empty rating list the
     * existing flags are left unchanged.
     */
    internal fun setProductData() {

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (productRatingList.isNotEmpty()) {
                    orderDetailsProducts.forEach { details ->
                        val isRated =
                            productRatingList.firstOrNull { it.productId == details.productID }
                        details.productRated = isRated != null
                    }
                }
            }
            // Runs on the main thread after withContext returns, so the adapter is updated off the
            // IO dispatcher.
            listSection.set(orderDetailsProducts)
        }

    }

    internal fun setOrderDetails() {
        binding.orderNumber.text = "Order #%s".format(order?.oprCode ?: "")
        AndroidUtils.setGradientToText(WeakReference(context), binding.orderNumber)

        binding.totalPrice.setAmount(order?.finalTotal?.toFloat() ?: 0F)
        binding.totalPayments.setAmount(order?.totalPayment?.toFloat() ?: 0F)

        // A null finalTotal gives a balance of 0, and a null totalPayment counts as 0, so 80.0
        // with no payments gives 80.
        outstandingBalance = (order?.finalTotal?.minus(order?.totalPayment ?: 0.00))?.toFloat() ?: 0F
        binding.outstandingBalBottom.setAmount(outstandingBalance)
        binding.outstandingBalTop.setAmount(outstandingBalance)
        binding.orderDate.text = order?.createdDate
        var statusString = order?.status
        // Capitalises only the first character, e.g. "pending" becomes "Pending"; a null or empty
        // status is shown as it is.
        if (statusString != null && statusString.isNotEmpty()) {
            statusString = statusString.substring(0, 1).uppercase() + statusString.substring(1)
        }
        binding.status.text = statusString
        // This check is case-sensitive, unlike the equals(..., true) check below, so "Cancelled"
        // leaves the cancel button visible.
        if (order?.status == "cancelled") binding.cancelOrderButton.setGone()
        // Each call replaces the previous listener; the button is disabled until the cancel
        // observer or the missing-id branch enables it again.
        binding.cancelOrderButton.setOnClickListener {
            binding.cancelOrderButton.isEnabled = false
            showProgressDialog("Cancelling quote request. Please wait...")
            order?.serverId?.let { it1 -> viewModel.cancelOrderRequest(it1) }
                ?: run { dismissDialog(); binding.cancelOrderButton.isEnabled = true }
        }
        order?.let { order ->
            if (order.status.equals(
                    "cancelled",
                    true
                )
            ) {
                binding.outstandingBalLayout.setGone()
                binding.makePaymentLayout.setGone()
            } else {
                // The pay section is shown only for pending or part-paid orders that are not
                // cancelled.
                if (order.payStatus.equals(PaymentStatus.PENDING.type, true) || order.payStatus.equals(
                        PaymentStatus.PART.type, true
                    )
                ) {
                    binding.makePaymentLayout.setVisible()
                } else {
                    binding.makePaymentLayout.setGone()
                }
            }
        }

        // The badge is chosen from the lower-cased status, e.g. "Shipping" gets the processing
        // style; a null or unlisted status gets the error style.
        binding.status.changeBg(
            requireContext(),
            when (order?.status?.lowercase(Locale.ROOT)) {
                "completed" -> R.drawable.background_status_success
                "on hold", "pending", "pending payment" -> R.drawable.background_status_pending
                "processing", "shipping", "delivering" -> R.drawable.background_status_processing
                else -> R.drawable.background_status_error
            }
        )
    }

    private fun showCancelOrderError() {
        InfoSheet().show(requireContext()) {
            style(SheetStyle.DIALOG)
            title("Cancel Order")
            content(R.string.cancel_order_error)
        }
        // Enabled again so the user can retry after the error sheet.
        binding.cancelOrderButton.isEnabled = true
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)
        listSection = ListSection()
        // A tap opens the rating sheet for that row; the stored position is later used to replace
        // the row after a successful rating.
        listSection.setOnItemClickListener { position, item ->
            showProductRatingDialog(item!!, position)
        }
        val header = getString(R.string.products)
        val headerSection = HeaderSection(Header(header = header))
        headerSection.addSection(listSection)
        headerSection.selectionMode = Mode.SINGLE

        // The status is read once here, when the binder is created; a later refresh changes order
        // but not this value.
        val statusCount = order?.status ?: ""
        adapter.registerItemBinders(
            OrderDetailProductBinder(statusCount), HeaderItemBinder("order")
        )
        adapter.addSection(headerSection)
    }

    private fun createProgressDialog() {
        // Not cancelable, so only dismissDialog or hide can close it while a request is running.
        progressDialog = MaterialDialog(context!!)
            .cornerRadius(20f)
            .cancelable(false)
            .customView(R.layout.item_progressbar, scrollable = true)
        // Kept so showProgressDialog can change the message without looking up the view again.
        progressDialogTextView = progressDialog.getCustomView()
            .findViewById(R.id.progress_text)
    }

    /**
     * Builds a new sheet on every tap; a row already flagged as rated is opened with its existing
     * rating, found by productId, and other rows get null.
     */
    private fun showProductRatingDialog(orderDetail: OrderDetails, position: Int) {

        lifecycleScope.launch {
            rateOrderSheet = RateOrderSheet()
            rateOrderSheet.setClickListener(this@OrderDetailsFragment)
            withContext(Dispatchers.IO){
               if (orderDetail.productRated == true) {
                   val currentRating =
                       productRatingList.firstOrNull { it.productId == orderDetail.productID }
                   rateOrderSheet.setOrderDetail(orderDetail, position, currentRating)
               } else rateOrderSheet.setOrderDetail(orderDetail, position, null)
            }

            rateOrderSheet.show(requireContext()) {
                style(SheetStyle.BOTTOM_SHEET)
                cornerRadius(25F)
            }
        }


    }

    internal fun startReorderProcess(orderID: Int, clearCart: Boolean = false) {
        if (NetworkUtils.isNetworkConnected(context)) {

            // Earlier observers are removed first so repeated reorders do not stack several
            // handlers for one result.
            viewModel.reorder.removeObservers(viewLifecycleOwner)
            viewModel.reorder.observe(viewLifecycleOwner) {
                if (!reorderPending) return@observe
                reorderPending = false
                progressDialog.hide()
                if (it) {
                    lifecycleScope.launch {
                        // Waits 350 ms after hiding the dialog before pushing CartFragment onto
                        // the back stack.
                        delay(350)
                        navigateToAddBackStack(baseActivity?.supportFragmentManager, CartFragment())
                    }
                } else {
                    context?.showErrorToast("Reorder failed, please try again later")
                }
            }

            showProgressDialog(getString(R.string.placing_order))
            // Set just before the request so the observer accepts only the result that follows it.
            reorderPending = true
            viewModel.reorderProducts(orderID, clearCart)
        } else {
            // When offline nothing is observed or requested.
            context?.showErrorToast(getString(R.string.no_internet))
        }
    }

    private fun showProgressDialog(dialogMessage: String = "Loading. Please wait...") {
        progressDialogTextView.text = dialogMessage
        progressDialog.show()
    }

    private fun dismissDialog() {
        // Guarded because observers call this even when no dialog was shown, e.g. after a
        // pull-to-refresh.
        if (progressDialog.isShowing)
            progressDialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    /**
     * Called by RateOrderSheet. It stores the pending rating, the row and its position for the
     * ratingSubmitted observer, and converts the Int rating to a Double for the local
     * ProductRating.
     */
    override fun submitProductRating(
        order: OrderDetails?,
        rating: Int,
        ratingComment: String,
        position: Int
    ) {
        showProgressDialog()

        currentProductRating = ProductRating(productId = order?.productID, review = ratingComment,
            rating = rating.toDouble()
        )

        this.currentAddressPosition = position
        this.currentAddress = order
        viewModel.submitRating(order, rating, ratingComment)
    }
}
