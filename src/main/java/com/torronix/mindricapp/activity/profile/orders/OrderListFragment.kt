/*
 * Shows a client's orders in a sectioned list, along with totals for orders, payments and
 * outstanding balance, and lets the user pay that balance or open one order's details. setUp
 * registers observers on the view model's order list and client LiveData, then asks the view model
 * to load the summary and list and to sync order statuses. Results reach the screen only through
 * those observers, never from the calls directly. Swipe-to-refresh, refreshList and a successful
 * payment result all rerun the same sync and summary load. Tapping an order gathers its details,
 * payment history and ratings, then pushes OrderDetailsFragment onto the back stack.
 */
package com.torronix.mindricapp.activity.profile.orders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.payment.PaymentActivity
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.HeaderItemBinder
import com.torronix.mindricapp.data.adapter.OrderBinder
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.local.Header
import com.torronix.mindricapp.data.viewmodel.OrderViewModel
import com.torronix.mindricapp.databinding.FragmentOrderListBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.navigateToAddBackStack
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showNormalToast
import com.torronix.mindricapp.utils.showWarningToast

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

class OrderListFragment : BaseFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView, and binding throws if read
     * outside that window.
     */
    private var _binding: FragmentOrderListBinding? = null
    private val binding
        get() = _binding!!
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the started state. Only RESULT_OK reloads totals and statuses,
     * so a cancelled payment leaves the screen unchanged.
     */
    private val paymentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            run {
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    viewModel.retrieveClientOrderSummary()
                    viewModel.syncOnlyOrderDetails()
                }
            }
        }


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var adapter: MultiViewAdapter
    /**
     * Starts as an empty Client so the payment button can read totalOutstandingBalance before the
     * client LiveData first emits. It is replaced by each emission.
     */
    var client: Client = Client()
    lateinit var listSection: ListSection<Order>
    lateinit var progressDialog: MaterialDialog
    lateinit var progressDialogTextView: TextView

    /**
     * Lazy because viewModelFactory is filled only by the inject call in onCreateView, and reading
     * it earlier would hit an uninitialized lateinit.
     */
    private val viewModel: OrderViewModel by lazy {
        viewModelFactory.create(OrderViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbarTitle = getString(R.string.order_label)
        setCurrentScreen(isHomeFragment = false, toolbarTitle)
        Constants.changeHeading?.change(false, toolbarTitle)
    }

    companion object {
        @JvmStatic
        fun newInstance(): OrderListFragment {
            return OrderListFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderListBinding.inflate(inflater, container, false)
        // The @Inject fields are filled here, before setUp first reads viewModel.
        val component = getActivityComponent()
        if (component != null) {
            component.inject(this)
        }
        return binding.root
    }

    override fun setUp(view: View) {
        AndroidUtils.setupButtonShadow(requireContext(), binding.spaceShadow)

        createProgressDialog()
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.syncOnlyOrderDetails()
            context?.showNormalToast("Syncing statuses...please wait")
            viewModel.retrieveClientOrderSummary()
        }
        setupAdapter()
        // A null or empty list hides the recycler and shows progressLayout instead, so the same
        // view appears while loading and when there are no orders.
        viewModel.orderList.observe(viewLifecycleOwner) {
            // Any emission ends the swipe spinner, whether or not the list has items.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (it.isNullOrEmpty().not()) {
                binding.recyclerView.setVisible()
                binding.progressLayout.setGone()
                lifecycleScope.launch {
                    listSection.set(it)
                }
            } else {
                binding.recyclerView.setGone()
                binding.progressLayout.setVisible()
            }
        }
        viewModel.client.observe(viewLifecycleOwner) { it ->
            client = it
            // Null totals display as 0, for example a client with no totalPayments shows 0.
            binding.totalOrders.setAmount(it.totalOrders?.toFloat() ?: 0F)
            binding.totalPayments.setAmount(it.totalPayments?.toFloat() ?: 0F)
            binding.outstandingBal.setAmount(it.totalOutstandingBalance?.toFloat() ?: 0F)
        }
        viewModel.retrieveClientOrderSummary()
        // Inside the coroutine, the sync toast and syncOnlyOrderDetails run 100 ms after
        // retrieveOrderList returns, so they follow the list load rather than racing it.
        lifecycleScope.launch {
            viewModel.retrieveOrderList()
            delay(100)
            context?.showNormalToast("Syncing statuses...please wait")
            viewModel.syncOnlyOrderDetails()
        }

        binding.makePaymentButton.setOnClickListener {
            // A null balance becomes 0.0 and only gets the warning toast. A balance of 250
            // launches PaymentActivity with order_id 0, order_type "account" and amount_due 250.0.
            val amountDue = client.totalOutstandingBalance?.toDouble() ?: 0.0
            if (amountDue > 0) {
                val intent = Intent(context, PaymentActivity::class.java).apply {
                    putExtra("order_id", 0)
                    putExtra("order_type", "account")
                    putExtra("amount_due", amountDue)
                }
                paymentLauncher.launch(intent)
            } else {
                context?.showWarningToast("You do not have any outstanding payments")
            }
        }
    }



    /**
     * Runs the same sync, toast and summary reload as swipe-to-refresh, without touching the
     * refresh spinner.
     */
    fun refreshList()
    {
        viewModel.syncOnlyOrderDetails()
        context?.showNormalToast("Syncing statuses...please wait")
        viewModel.retrieveClientOrderSummary()
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)

        listSection = ListSection()
        // Each tap builds the details screen in a coroutine, so the view model lookups can run
        // before navigation.
        listSection.setOnItemClickListener { position, item ->
            lifecycleScope.launch {
                try {
                    // A missing serverId falls back to 0, and that value is passed to all three
                    // lookups.
                    val orderId = item.serverId ?: 0
                    // Uses the order's cached JSON details when present, and asks the view model
                    // by id only when the string is null or empty.
                    val orderDetailsList: List<OrderDetails> = if (item.orderDetailsString.isNullOrEmpty()) {
                        viewModel.retrieveOrderDetailsList(orderId)
                    } else {
                        val gson = Gson()
                        // TypeToken carries the full List<OrderDetails> type, which Gson needs
                        // because the generic argument is erased at runtime.
                        val type = object : TypeToken<List<OrderDetails>>() {}.type
                        gson.fromJson(item.orderDetailsString, type)
                    }

                    val paymentHistoryList = viewModel.retrievePaymentHistoryList(orderId)
                    val productRatingList = viewModel.retrieveProductRatingList(orderId)
                    val fragment = OrderDetailsFragment.newInstance()
                    fragment.setItem(position, false, item, orderDetailsList, paymentHistoryList, productRatingList.toMutableList())
                    baseActivity?.supportFragmentManager.navigateToAddBackStack(
                        fragment = fragment,
                        anim = false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    context?.showWarningToast("Unable to open order details")
                }
            }
        }
        // Orders sit under one header section, and each tap is handled by the listSection listener
        // above.
        val header = HeaderSection(Header(getString(R.string.orders_list)))
        header.addSection(listSection)
        header.selectionMode = Mode.SINGLE


        // Binders must be registered before sections are added, so the adapter can bind the order
        // rows and the header row.
        adapter.registerItemBinders(OrderBinder(), HeaderItemBinder("order"))
        adapter.addSection(header)
    }

    private fun createProgressDialog() {
        // Non-cancelable dialog with the item_progressbar layout, and its progress_text view is
        // kept so callers can change the message.
        progressDialog = context?.let {
            MaterialDialog(it)
                .cornerRadius(20F)
                .cancelable(false)
                .customView(R.layout.item_progressbar, scrollable = true)
        }!!
        progressDialogTextView = progressDialog.getCustomView().findViewById<TextView>(R.id.progress_text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment itself stays alive on the back stack.
        _binding = null
    }

    override fun onResume() {
        // print writes to standard output, not through android.util.Log.
        print("order resumed paused")
        super.onResume()
    }

    override fun onPause() {
        print("order list paused")
        super.onPause()
    }
}
