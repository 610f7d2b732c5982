/*
 * Shows one brand's header and a two-column grid of its products. setUp registers both observers
 * first, then reads BRAND_ID, fills the header and builds the adapter, then requests the first
 * page. The observers use listSection, which setupAdapter only assigns later in that method.
 * brandProductList results replace the grid on the first load and on each pull-to-refresh.
 * loadMoreProductList results are appended to it.
 */
package com.torronix.mindricapp.activity.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.data.adapter.ProductResponseBinder
import com.torronix.mindricapp.data.database.table.mst.Brand
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.viewmodel.BrandViewModel
import com.torronix.mindricapp.databinding.FragmentBrandDetailsBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.baseui.BaseFragment
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.InfiniteLoadingHelper
import mva3.adapter.util.Mode
import javax.inject.Inject

class BrandDetailsFragment : BaseFragment() {

    private var _binding: FragmentBrandDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    var brand: Brand? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var adapter: MultiViewAdapter
    private var infiniteLoadingHelper: InfiniteLoadingHelper? = null
    lateinit var listSection: ListSection<DataItem>
    var _PAGE_NUMBER = 1
    var _PAGE_LIMIT = 25
    private var brandID: String? = null
    /**
     * Built on first access, so viewModelFactory must already be injected; onCreateView does that
     * before setUp touches the view model.
     */
    private val viewModel: BrandViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BrandViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBrandDetailsBinding.inflate(inflater, container, false)
        // Injection only happens when an activity component is returned; otherwise
        // viewModelFactory stays uninitialized and the first viewModel access throws.
        getActivityComponent()?.let {
            it.inject(this)
        }
        return binding.root
    }

    private fun hideProgressLayout() {
        binding.progressLayout.setGone()
        binding.animationView.pauseAnimation()
    }

    private fun showProgressLayout() {
        binding.emptyView.setGone()
        binding.animationView.playAnimation()
        binding.progressLayout.setVisible()

    }

    /**
     * Keeps progressLayout visible but hides the animation inside it and shows emptyView instead.
     */
    private fun showEmptyLayout() {
        if (binding.animationView.isAnimating) {
            binding.animationView.pauseAnimation()
        }
        binding.animationView.setGone()
        binding.emptyView.setVisible()
        binding.progressLayout.setVisible()
    }

    private fun hideEmptyLayout() {
        if (binding.animationView.isAnimating) {
            binding.animationView.pauseAnimation()
        }
        binding.animationView.setGone()
        binding.emptyView.setGone()
        binding.progressLayout.setGone()
    }


    override fun setUp(view: View) {

        // Refresh asks for page _PAGE_NUMBER again, which this class never changes from 1, so the
        // result arrives through brandProductList and replaces the list.
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Check if the brand ID is not null before retrieving the product list
            brandID?.let {
                // toInt throws NumberFormatException if the stored ID is not numeric.
                viewModel.retrieveBrandProductList(
                    _PAGE_NUMBER,
                    _PAGE_LIMIT,
                    it.toInt()
                )
            }

        }

        viewModel.loadMoreProductList.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                // Appends the page after the items already shown, keeping their order.
                listSection.addAll(it)
            } else {
                infiniteLoadingHelper?.markAllPagesLoaded()
            }
            infiniteLoadingHelper?.markCurrentPageLoaded()
            // With the limit of 25, a section that holds 18 items after this page counts as fully
            // loaded, even when the page itself was not empty.
            if (listSection.data.size < _PAGE_LIMIT) {
                infiniteLoadingHelper?.markAllPagesLoaded()
            }
        }

        viewModel.brandProductList.observe(viewLifecycleOwner) {
            infiniteLoadingHelper?.markCurrentPageLoaded()
            // Stops the swipe spinner whether this result came from a refresh or from the initial
            // request.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            hideProgressLayout()
            // An empty or null result leaves the existing items in place and only shows the empty
            // layout. Each first page replaces the list, also one that the kept view model hands
            // on again after the screen is recreated.
            if (it != null && it.isNotEmpty()) {
                listSection.clear()
                listSection.addAll(it)
                hideEmptyLayout()
                binding.recyclerView.setVisible()
            } else {
                showEmptyLayout()
            }
        }


        // A missing key gives null, so no request is sent and setupHeaderData finds no brand.
        brandID = requireArguments().getString("BRAND_ID")


        setupHeaderData()
        // Initialize the adapter
        setupAdapter()
        // The progress layout stays up until brandProductList emits, whether the result is empty
        // or not.
        showProgressLayout()


        brandID?.let {
            viewModel.retrieveBrandProductList(
                pageNumber = _PAGE_NUMBER,
                pageLimit = _PAGE_LIMIT,
                it.toInt()
            )
        }

        binding.backBtnRipple.setOnClickListener {
            navigateBack()
        }
        binding.brandImage.setOnClickListener {
            AndroidUtils.openViewer(requireContext(), binding.brandImage,
                mutableListOf(Constants.BASE_URL + brand?.brandImage))
        }

    }

    private fun setupHeaderData() {
        // The lookup is synchronous, and its result is kept in brand for the image viewer's click
        // handler.
        brand = brandID?.toInt()?.let { viewModel.findBrandByServerID(it) }
        if(brand != null){
            binding.brandName.text = brand?.brandName
            Glide
                .with(requireContext())
                .load(Constants.BASE_URL + brand?.brandImage)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .into(binding.brandImage)
        } else {
            // The toast is only shown while the fragment still has a context; navigateBack runs
            // either way.
            context?.let { it.showErrorToast("Brand unavailable") }
            navigateBack()
        }
    }

    private fun navigateBack() {
        // Pops the activity's fragment back stack, not a child manager.
        justPop(baseActivity?.supportFragmentManager)
    }

    /**
     * Creates the adapter, the grid layout, the single list section and its click handling; it
     * must run before any observer adds items to listSection.
     */
    private fun setupAdapter() {
        // Initialize the adapter
        adapter = MultiViewAdapter()

        // Set up GridLayoutManager with a span count of 2 for a grid layout
        val layoutManager = GridLayoutManager(requireContext(), 2)

        // Set the span count for the adapter
        adapter.spanCount = 2

        // Set up the span size lookup for proper item placement
        layoutManager.spanSizeLookup = adapter.spanSizeLookup

        // Set the adapter on the recyclerView

        binding.recyclerView.adapter = adapter

        binding.recyclerView.itemAnimator = DefaultItemAnimator()


        // Set the layout manager to the recyclerView

        binding.recyclerView.layoutManager = layoutManager

        // Add an item decoration to the recyclerView
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)
        // Set the section expansion mode
        adapter.sectionExpansionMode = Mode.NONE
        // Initialize the list section
        listSection = ListSection()
        // Set the item click listener for the list section
        listSection.setOnItemClickListener { position, item ->
            val bundle = Bundle()
            // The tapped item goes to the details screen as JSON under PRODUCT_ITEM, so that
            // screen must read the same key; position is unused.
            bundle.putString(PRODUCT_ITEM, Gson().toJson(item))
            navigateToAddBackStack(
                baseActivity?.supportFragmentManager, ProductDetailsFragment(), bundle
            )
        }
        // Register the item binder for the list section
        adapter.registerItemBinders(ProductResponseBinder("ribbon"))
        // Add the list section to the adapter
        adapter.addSection(listSection)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after its view is destroyed; the
        // observers stop with viewLifecycleOwner.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): BrandDetailsFragment = BrandDetailsFragment()

        const val PRODUCT_ID = "PRODUCT_ID"
        const val PRODUCT_ITEM = "PRODUCT_ITEM"
    }
}
