/*
 * Shows the special-quote list in a RecyclerView, driven by the LiveData of QuotesViewModel. setUp
 * registers a fragment result listener, builds the progress dialog and adapter, and hooks up
 * swipe-to-refresh. It then observes the view model's UI state and estimate list, and fills a
 * ListSection from that list. The initial load retrieves the quote list, waits briefly, then asks
 * the view model to sync quote details. The same sync runs on swipe, on a result posted under
 * QUOTE_LIST_KEY, and from refreshList. Tapping a quote resolves its detail lines and opens
 * QuoteDetailsFragment.
 */
package com.torronix.mindricapp.activity.profile.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.EstimateBinder
import com.torronix.mindricapp.data.adapter.HeaderItemBinder
import com.torronix.mindricapp.data.database.table.mst.OprDetails
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.local.Header
import com.torronix.mindricapp.data.viewmodel.QuotesViewModel
import com.torronix.mindricapp.data.viewmodel.uistates.OrderUiState
import com.torronix.mindricapp.databinding.FragmentEstimateListBinding
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showNormalToast

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

class QuoteListFragment : BaseFragment() {

    private var _binding: FragmentEstimateListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    companion object {
        const val ORDER_ID = "ORDER_ID"
        const val QUOTE_LIST_KEY = "quoteListKey"
        const val QUOTE_LIST_ACTION_KEY = "quoteListActionKey"

        @JvmStatic
        fun newInstance() = QuoteListFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the first access must come after injection in onCreateView sets viewModelFactory.
     */
    private val viewModel by lazy { viewModelFactory.create(QuotesViewModel::class.java) }

    private lateinit var adapter: MultiViewAdapter
    lateinit var progressDialog: MaterialDialog
    lateinit var listSection: ListSection<OprSummary>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.special_quote_header)
        // changeHeading is nullable, so the heading update is skipped when nothing is registered.
        Constants.changeHeading?.change(false, title)
        setCurrentScreen(false, title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEstimateListBinding.inflate(inflater, container, false)
        // Injection happens here rather than in onCreate, so injected fields are usable only from
        // this point on.
        getActivityComponent()?.inject(this)
        return binding.root
    }

    private fun createProgressDialog() {
        // context!! throws if the fragment is not attached. The dialog cannot be dismissed by the
        // user.
        progressDialog = MaterialDialog(context!!)
            .cornerRadius(literalDp = 20F)
            .cancelable(false)
            .customView(R.layout.item_progressbar, scrollable = true)
    }

    override fun setUp(view: View) {
        setFragmentListener()
        createProgressDialog()
        setupAdapter()
        binding.swipeRefreshLayout.setOnRefreshListener { refreshList() }

        // Null states are ignored, and every non-null state goes to render.
        viewModel.uiState().observe(viewLifecycleOwner) { it?.let { render(it) }}
        viewModel.estimateList.observe(viewLifecycleOwner) {
            binding.totalSpecialQuotes.text = "${it?.size}"
            // The refresh spinner stops on any list update, whether or not the list is empty.
            if (binding.swipeRefreshLayout.isRefreshing)
                binding.swipeRefreshLayout.isRefreshing = false
            if (!it.isNullOrEmpty()) {
                binding.recyclerView.setVisible()
                binding.progressLayout.setGone()

                lifecycleScope.launch {
                    // Replaces the section's items with the new list.
                    listSection.set(it)
                }
            } else {
                binding.recyclerView.setGone()
                binding.progressLayout.setVisible()
            }
        }

        lifecycleScope.launch {
            viewModel.retrieveQuoteList()
            // The sync starts 100 ms after retrieveQuoteList returns.
            delay(100)
            refreshList()
        }
    }

    private fun setFragmentListener() {
        // Registered on the activity's fragment manager and tied to viewLifecycleOwner. The
        // boolean is read but not checked, so any result under QUOTE_LIST_KEY triggers a refresh.
        activity?.supportFragmentManager?.setFragmentResultListener(
            QUOTE_LIST_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getBoolean(QUOTE_LIST_ACTION_KEY).let {
                context?.showNormalToast("Refreshing...")
                refreshList()
            }
        }
    }

    private fun onLoad() {

    }

    /**
     * Clears the swipe spinner in every case, but shows a toast only when the error's show flag is
     * set.
     */
    private fun onError(uiState: OrderUiState.Error) {
        if (binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = false
        if (uiState.show) {
            requireContext().showErrorToast(uiState.message)
        }
    }

    private fun render(uiState: OrderUiState) {
        // Any state other than Error and Loading is ignored.
        when (uiState) {
            is OrderUiState.Error -> {
                onError(uiState)
            }
            is OrderUiState.Loading -> {
                onLoad()
            }
            else -> {
            }
        }
    }

    fun refreshList() {
        context?.showNormalToast("Syncing statuses...please wait")
        // Results reach the screen only through the estimateList and uiState observers set in
        // setUp.
        viewModel.syncOnlyQuoteDetails()
    }

    private fun setupAdapter() {
        //create the adapter
        adapter = MultiViewAdapter()
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)

        /** create sections */
        listSection = ListSection<OprSummary>().apply {
            // The position i and the tapped summary are handed to the details fragment.
            setOnItemClickListener { i, oprSummary ->
                var isNegotiable = false
                lifecycleScope.launch {
                    try {
                        // Parses the embedded JSON when present. Otherwise the details are fetched
                        // by oprCode, using "0" when the code is null.
                        val list: MutableList<OprDetails> = if (!oprSummary.oprDetailsString.isNullOrEmpty()) {
                            val type = object : TypeToken<List<OprDetails?>?>() {}.type
                            Gson().fromJson(
                                oprSummary.oprDetailsString,
                                type
                            )
                        } else {
                            viewModel.retrieveOprDetailsList(oprSummary.oprCode?:"0")
                        }
                        // The quote counts as negotiable if any detail has negotiable == 1. For
                        // example, details with flags 0 and 1 give true, and an empty list gives
                        // false.
                        withContext(Dispatchers.IO) {
                            for (detail in list){
                                if (detail.negotiable == 1){
                                    isNegotiable = true
                                    break
                                }
                            }
                        }
                        val fragment = QuoteDetailsFragment.newInstance()
                        fragment.setItem(i, false, oprSummary, list,isNegotiable)
                        navigateToAddBackStack(
                            baseActivity?.supportFragmentManager,
                            fragment,
                            false
                        )
                    } catch (e: Exception) {
                        // A failure in parsing, fetching or navigation is caught here, so the tap
                        // shows a toast instead of crashing.
                        e.printStackTrace()
                        context?.showErrorToast("Unable to open quote details")
                    }
                }
            }
        }

        // Wraps listSection under a header, allows one selected item at a time, and registers
        // binders for the quote rows and the header.
        HeaderSection(Header(getString(R.string.special_quote_list))).run {
            addSection(listSection)
            setSelectionMode(Mode.SINGLE)
            adapter.registerItemBinders(
                EstimateBinder(),
                HeaderItemBinder("order")
            )
            adapter.addSection(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

}
