/*
 * Shows the products of one category in a two-column staggered grid, below a header that carries
 * the category description. The id, name and description come from the arguments read in onCreate.
 * setUp first registers an observer on the view model's product list, then builds the adapter,
 * then asks for page _PAGE_NUMBER with limit _PAGE_LIMIT (1 and 25 as set). Adding a product to
 * the cart runs the view model call in the view's lifecycle scope and slides up a panel; its two
 * buttons either just dismiss it or dismiss it and then open the cart.
 */
package com.torronix.mindricapp.activity.category

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.google.gson.Gson
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.HomeProductAdapter
import com.torronix.mindricapp.activity.bottomnav.CartFragment
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.CategoryHeaderItemBinder
import com.torronix.mindricapp.data.adapter.ProductBinder
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.local.Header
import com.torronix.mindricapp.data.viewmodel.CategoryViewModel
import com.torronix.mindricapp.databinding.FragmentCategoryDetailsBinding
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

import org.apache.commons.lang3.StringUtils

class CategoryDetailsFragment :
    BaseFragment(),
    HomeProductAdapter.ProductListener,
    CategoryHeaderItemBinder.CategoryHeaderListener {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not hold the view
     * hierarchy once the view is gone.
     */
    private var _binding: FragmentCategoryDetailsBinding? = null
    /**
     * Assigned only in setupAdapter, and both the observer and onProductCartSelected write to it,
     * so it must exist before the first list is delivered.
     */
    lateinit var listSection: ListSection<DataItem>
    private var categoryID: String? = null
    private var categoryName: String? = null
    private var categoryDescription: String? = null
    private lateinit var mAdapter: MultiViewAdapter
    /**
     * Injected in onCreateView, so viewModel's lazy getter must not be read before that point.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    var _PAGE_NUMBER = 1
    var _PAGE_LIMIT = 25
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CategoryViewModel::class.java)
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments all three fields stay null, and with a null categoryID no product list
        // is ever requested.
        arguments?.let {
            getScreenTitle()
            categoryName = it.getString("CATEGORY_NAME")
            categoryDescription = it.getString("CATEGORY_DESCRIPTION")
            categoryID = it.getString("CATEGORY_ID")
            setCurrentScreen(false, categoryName ?: "Category")
            Constants.changeHeading?.change(false, this.categoryName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCategoryDetailsBinding.inflate(inflater, container, false)
        getActivityComponent()?.inject(this)
        return binding.root
    }

    /**
     * Gives the proceed button's shadow view a RenderScript blur built from the fragment's
     * context.
     */
    private fun setupButtonShadow() {
        val rsProvider = RenderScriptProvider(requireContext())
        binding.spaceShadowProceed.setBlurScript(RenderScriptBlur(rsProvider))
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
     * progressLayout holds both the animation and the empty view, so it stays visible here while
     * only the animation is hidden.
     */
    private fun showEmptyLayout() {
        if (binding.animationView.isAnimating) binding.animationView.pauseAnimation()
        binding.animationView.setGone()
        binding.emptyView.setVisible()
        binding.progressLayout.setVisible()
    }

    private fun hideEmptyLayout() {
        if (binding.animationView.isAnimating) binding.animationView.pauseAnimation()
        binding.animationView.setGone()
        binding.emptyView.setGone()
        binding.progressLayout.setGone()
    }

    override fun setUp(view: View) {
        setupButtonShadow()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The id must parse as an Int; the refresh reloads the same page and limit as the
            // first load.
            categoryID?.let {
                viewModel.retrieveCategoryProductList(_PAGE_NUMBER, _PAGE_LIMIT, it.toInt())
            }
        }

        // Each delivery ends any pull-to-refresh spinner and hides the progress view. A null or
        // empty list shows the empty view; any other list replaces the section's items.
        viewModel.categoryProductList.observe(viewLifecycleOwner) { dataItems ->
            if (binding.swipeRefreshLayout.isRefreshing)
                binding.swipeRefreshLayout.isRefreshing = false
            hideProgressLayout()
            if (!dataItems.isNullOrEmpty()) {
                listSection.set(dataItems)
                hideEmptyLayout()
                binding.recyclerView.setVisible()
            } else {
                showEmptyLayout()
            }
        }

        setupAdapter()
        // The progress view is shown before the request so it stays up until the observer gets the
        // first result.
        showProgressLayout()
        categoryID?.let {
            viewModel.retrieveCategoryProductList(_PAGE_NUMBER, _PAGE_LIMIT, it.toInt())
        }

        binding.proceedCheckoutBtn.setOnClickListener {
            toggle(show = false, goToCart = true)
        }

        binding.continueShoppingButton.setOnClickListener {
            toggle(show = false, goToCart = false)
        }
    }

    private fun setupAdapter() {

        mAdapter = MultiViewAdapter()
        // The same column count goes to the adapter's span count so its item decoration lines up
        // with the grid.
        val mColumnCount = 2
        val lm = StaggeredGridLayoutManager(
            mColumnCount,
            StaggeredGridLayoutManager.VERTICAL,
        )
        mAdapter.setSpanCount(mColumnCount)
        val mRecyclerView: RecyclerView = binding.recyclerView
        mRecyclerView.layoutManager = lm
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.addItemDecoration(mAdapter.getItemDecoration())
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
        mAdapter.setSectionExpansionMode(Mode.NONE)

        listSection = ListSection()
        // The tapped item is passed to the details screen as JSON under the PRODUCT_ITEM key.
        listSection.setOnItemClickListener { _, item ->
            val bundle = Bundle()
            val gson = Gson()
            bundle.putString("PRODUCT_ITEM", gson.toJson(item))
            navigateToAddBackStack(baseActivity?.supportFragmentManager, ProductDetailsFragment(), bundle)
        }
        val headerSection = HeaderSection(
            Header(StringUtils.trimToNull(categoryDescription) ?: "No description available")
        )
        headerSection.addSection(listSection)
        headerSection.setSelectionMode(Mode.SINGLE)

        // ProductBinder draws the product rows and reports cart and product taps back to this
        // fragment; CategoryHeaderItemBinder draws the header.
        mAdapter.registerItemBinders(ProductBinder(this, true), CategoryHeaderItemBinder(this))
        mAdapter.addSection(headerSection)
    }

    internal fun gotToCart() {
        Constants.changeHeading?.change(false, getString(R.string.header_nav_cart))
        navigateToAddBackStack(baseActivity?.supportFragmentManager, CartFragment())
    }

    /**
     * Slides the added-to-cart panel in from the bottom or hides it, animating only that panel,
     * over duration milliseconds (600 by default).
     */
    private fun toggle(
        show: Boolean, goToCart: Boolean = false,
        duration: Long = 600
    ) {
        val transition: Transition = Slide(Gravity.BOTTOM).apply {
            this.duration = duration
            addTarget(R.id.added_to_cart_layout)
        }
        TransitionManager.beginDelayedTransition(binding.productContainer, transition)
        binding.addedToCartLayout.visibility =
            if (show) View.VISIBLE else View.GONE
        // When hiding with goToCart, it waits 300 ms, hides again with a 300 ms slide, waits
        // another 300 ms and then opens the cart, about 600 ms in total. The nested call passes
        // goToCart = false, so its own coroutine does nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            // Hide the "added to cart" panel first, then open the cart
            if (!show && goToCart) {
                delay(300)
                toggle(show = false, goToCart = false, duration = 300)
                delay(300)
                gotToCart()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CategoryDetailsFragment()
    }

    /**
     * Runs in the view's lifecycle scope, so the work is cancelled if the view is destroyed
     * mid-call. A null product skips the add but still reaches the row update.
     */
    override fun onProductCartSelected(product: DataItem?, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (product != null) {
                val isAdded = viewModel.addProductToCart(product)
                if (isAdded) {
                    toggle(show = true, goToCart = false)
                } else {
                    context?.showErrorToast("Failed to add ${product.product_name} to cart")
                }
            }
            // The loading flag is cleared whether or not the add worked. Writing the item back
            // into the section after 300 ms redraws that row.
            product?.isLoading = false
            delay(300)
            try {
                // The adapter position is shifted down by one for the header item that comes
                // before the list. An index out of range is caught and only logged.
                listSection[position - 1] = product
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onProductSelected(product: DataItem?) {
        // Uses the fragment's own lifecycle scope, not the view's. A null product sends the JSON
        // of an empty DataItem.
        lifecycleScope.launch {
            val bundle = Bundle()
            val gson = Gson()
            bundle.putString("PRODUCT_ITEM", gson.toJson(product ?: DataItem()))
            navigateToAddBackStack(baseActivity?.supportFragmentManager, ProductDetailsFragment(), bundle)
        }
    }

    /**
     * Left empty, so this tap does nothing on this screen.
     */
    override fun onSeeAllProductsClicked() {
    }

    /**
     * Shows the full description in a dialog-style sheet, titled with the category name or with
     * empty text when there is no name.
     */
    override fun onReadMore(description: String) {
        InfoSheet().show(requireContext()) {
            style(SheetStyle.DIALOG)
            title(this@CategoryDetailsFragment.categoryName ?: "")
            content(description)
        }
    }
}
