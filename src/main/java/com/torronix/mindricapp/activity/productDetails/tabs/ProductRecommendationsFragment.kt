/*
 * Shows a two-column grid of products that share a category with a given product. Rows come from
 * CategoryViewModel and are drawn by a MultiViewAdapter holding one header section that wraps a
 * ListSection. The category id comes from setProductItem or, failing that, from the CATEGORY_ID
 * argument. setUp wires refresh and the result observer, builds the adapter, then requests the
 * first page; each result switches between grid, progress animation and empty view. A successful
 * add-to-cart slides in a panel whose buttons dismiss it or slide it out and open the cart.
 */
package com.torronix.mindricapp.activity.productDetails.tabs

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.google.gson.Gson
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.HomeProductAdapter
import com.torronix.mindricapp.activity.bottomnav.CartFragment
import com.torronix.mindricapp.activity.category.CategoryDetailsFragment
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.CategoryHeaderItemBinder
import com.torronix.mindricapp.data.adapter.ProductBinder
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.local.Header
import com.torronix.mindricapp.data.viewmodel.CategoryViewModel
import com.torronix.mindricapp.databinding.FragmentProductRecommendationBinding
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

class ProductRecommendationsFragment : BaseFragment(),
    HomeProductAdapter.ProductListener,
    CategoryHeaderItemBinder.CategoryHeaderListener {
    /**
     * Only non-null between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentProductRecommendationBinding? = null
    private val binding get() = _binding!!

    /**
     * Kept as a string and parsed with toInt whenever products are requested.
     */
    private var categoryID: String? = null
    private var categoryDescription: String? = null
    private var categoryName: String? = null

    private lateinit var mAdapter: MultiViewAdapter
    lateinit var listSection: ListSection<DataItem>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily, so viewModelFactory must already be injected when it is first touched.
     */
    internal val viewModel: CategoryViewModel by lazy {
        viewModelFactory.create(CategoryViewModel::class.java)
    }

    /**
     * An empty DataItem until setProductItem supplies the product whose category is shown.
     */
    private var productItem: DataItem = DataItem()

    /**
     * Clears the old rows first, then takes the first category only: categories [{id=7}, {id=9}]
     * gives categoryID "7". Null or empty categories give "0" and blank name and description.
     */
    fun setProductItem(product: DataItem) {
        clearListSectionData()
        this.productItem = product
        if (this.productItem.categories!=null && this.productItem.categories!!.isNotEmpty()) {
            val category = this.productItem.categories!![0]
            // A null first element or a null id both become "0".
            this.categoryID = (category?.id ?: 0).toString()
            this.categoryDescription = category?.description
            this.categoryName = category?.category_name
        } else {
            this.categoryID = "0"
            this.categoryDescription = ""
            this.categoryName = ""
        }
    }

    private fun clearListSectionData() {

        // setProductItem can run before setupAdapter has assigned listSection and mAdapter; the
        // lateinit exception is then caught and logged, so the clear is skipped.
        try {
            listSection.clear()
            mAdapter.notifyDataSetChanged()
        } catch (e: kotlin.UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            categoryId: String
        ) = ProductRecommendationsFragment().apply {
            // Read back in onCreateView under the same key.
            arguments = Bundle().apply { putString("CATEGORY_ID", categoryId) }
        }
    }

    /**
     * Sent with every request; no shown code changes them, so each load asks for page 1 with 25
     * items.
     */
    var _PAGE_NUMBER = 1
    var _PAGE_LIMIT = 25

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductRecommendationBinding.inflate(inflater, container, false)
        // Injection must precede any viewModel access, since the lazy delegate reads the injected
        // factory.
        getActivityComponent()?.inject(this)
        // An id already set by setProductItem takes precedence over the argument.
        if (categoryID == null) categoryID = arguments?.getString("CATEGORY_ID")

        return binding.root
    }

    private fun setupButtonShadow() {
        val context = requireContext()
        val rsProvider = RenderScriptProvider(context)
        binding.spaceShadowProceed.setBlurScript(RenderScriptBlur(rsProvider))
    }


    private fun hideProgressLayout(){
        binding.progressLayout.setGone()
        binding.animationView.pauseAnimation()
    }

    private fun showProgressLayout(){
        binding.emptyView.setGone()
        binding.animationView.playAnimation()
        binding.progressLayout.setVisible()
    }

    /**
     * Hides the animation but keeps progressLayout visible while emptyView is shown.
     */
    private fun showEmptyLayout()
    {
        if(binding.animationView.isAnimating){
            binding.animationView.pauseAnimation()
        }
        binding.animationView.setGone()
        binding.emptyView.setVisible()
        binding.progressLayout.setVisible()
    }

    private fun hideEmptyLayout(){
        if(binding.animationView.isAnimating){
            binding.animationView.pauseAnimation()
        }
        binding.animationView.setGone()
        binding.emptyView.setGone()
        binding.progressLayout.setGone()
    }

    /**
     * The observer is registered before the first request so that request's result reaches it.
     */
    override fun setUp(view: View) {
        // setupAdapter replaces this instance; the lambdas below read the property when they run,
        // so they use the replacement.
        listSection = ListSection()
        setupButtonShadow()
        binding.swipeRefreshLayout.setOnRefreshListener {
            Log.e("REcommendation", "setUp: ${categoryID}", )
            // Only a positive id triggers a reload; null or "0" just stops the refresh spinner.
            if(categoryID!=null && (categoryID?.toInt() ?: 0)>0) {
                this.categoryID?.toInt()?.let {
                    viewModel.retrieveCategoryProductList(this._PAGE_NUMBER, this._PAGE_LIMIT,
                        it
                    )
                }
            }
            else{
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // A non-empty list replaces all rows and shows the grid; null or empty clears the rows and
        // shows the empty view. Either way the spinner and progress animation stop.
        viewModel.categoryProductList.observe(viewLifecycleOwner) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            hideProgressLayout()
            if (it!=null && it.isNotEmpty()) {
                listSection.set(it)
                hideEmptyLayout()
                binding.recyclerView.setVisible()
            }
            else{
                clearListSectionData()
                showEmptyLayout()
            }
        }

        // Set up view items
        setupAdapter()

        showProgressLayout()
        // A null id is sent as 0.
        viewModel.retrieveCategoryProductList(this._PAGE_NUMBER,this._PAGE_LIMIT,this.categoryID?.toInt() ?: 0)
        binding.proceedCheckoutBtn.setOnClickListener {
            // Hides the panel, then opens the cart through the delayed path in toggle.
            toggle(show = false, goToCart = true)
        }
        binding.continueShoppingButton.setOnClickListener {
            toggle(show = false)
        }
    }


    private fun setupAdapter()
    {
        mAdapter = MultiViewAdapter()
        // Two vertical columns; spanCount below is kept at the same value of 2.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAdapter.spanCount = 2

        binding.recyclerView.apply {
            layoutManager = staggeredGridLayoutManager
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(mAdapter.itemDecoration)
            setHasFixedSize(true)
            adapter = mAdapter
        }

        // Setting Item Click Listener
        mAdapter.sectionExpansionMode = Mode.NONE
        listSection = ListSection()
        // The clicked item travels to ProductDetailsFragment as JSON under PRODUCT_ITEM.
        listSection.setOnItemClickListener { _, item ->
            val bundle = Bundle().apply {
                putString("PRODUCT_ITEM", Gson().toJson(item))
            }
            navigateToAddBackStack(baseActivity?.supportFragmentManager,ProductDetailsFragment(),bundle)
        }

        // Setup Adapter View
        val headerSection = HeaderSection(Header(""))
        // The header row takes adapter position 0, which is why onProductCartSelected subtracts
        // one from adapter positions.
        headerSection.addSection(listSection)
        headerSection.selectionMode = Mode.SINGLE

        // ProductBinder draws product rows and CategoryHeaderItemBinder the header; both report
        // back to this fragment through its listener interfaces.
        mAdapter.registerItemBinders(ProductBinder(this,true),CategoryHeaderItemBinder(this,2))
        mAdapter.addSection(headerSection)
    }

    internal fun gotToCart()
    {
        // Updates the shared heading, when one is registered, before the cart is pushed.
        Constants.changeHeading?.change(false, getString(R.string.header_nav_cart))
        navigateToAddBackStack(baseActivity?.supportFragmentManager,CartFragment())
    }

    /**
     * Slides added_to_cart_layout in or out from the bottom. When hiding with goToCart it waits
     * 300 ms, hides again with a 300 ms slide, waits 300 ms more, then opens the cart, about 600
     * ms after the click. The inner call leaves goToCart false, so it does not repeat.
     */
    private fun toggle(show: Boolean, goToCart: Boolean = false, duration: Long = 600) {
        val transition: Transition = Slide(Gravity.BOTTOM).apply {
            setDuration(duration)
            addTarget(R.id.added_to_cart_layout)
        }
        TransitionManager.beginDelayedTransition(binding.productContainer, transition)
        binding.addedToCartLayout.visibility = if (show) View.VISIBLE else View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            if (!show && goToCart) {
                delay(300)
                toggle(false, duration = 300)
                delay(300)
                gotToCart()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Adds through a suspend call in the view lifecycle scope. Success shows the confirmation
     * panel and failure shows a toast. The item's loading flag is then cleared, and after 300 ms
     * the item is written back so its row rebinds.
     */
    override fun onProductCartSelected(product: DataItem?, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A null product skips the add entirely but still reaches the write-back below.
            product.let {
                if (it != null) {
                    val productAddedToCart = viewModel.addProductToCart(it)
                    if (productAddedToCart) {
                        toggle(true)
                    } else {
                        context?.showErrorToast("Failed to add ${it.product_name} to cart")
                    }
                }
            }
            product?.isLoading = false
            delay(300)
            // Adapter positions include the header item
            val addToCartPosition = position - 1
            try {
                listSection.set(addToCartPosition,product)
            } catch (e: kotlin.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onProductSelected(product: DataItem?) {
        // Runs in the fragment's scope rather than the view's; a null product is sent as an empty
        // DataItem.
        lifecycleScope.launch {
            val bundle = Bundle().apply {
                putString(
                    "PRODUCT_ITEM",
                    Gson().toJson(product ?: DataItem())
                )
            }
            navigateToAddBackStack(baseActivity?.supportFragmentManager,ProductDetailsFragment(),bundle)
        }
    }

    /**
     * The description is ignored; the header's read-more opens the details of the current
     * category.
     */
    override fun onReadMore(description: String) {
       goToCategory()
    }

    private fun goToCategory()
    {
        try {
            // Only the keys CategoryDetailsFragment receives are set; CATEGORY_IMAGE carries the
            // primary_color int, not an image resource.
            val bundle = Bundle().apply {
                putString("CATEGORY_ID", categoryID)
                putString("CATEGORY_NAME", categoryName)
                putString("CATEGORY_DESCRIPTION", categoryDescription)
                putInt("CATEGORY_IMAGE", ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_color
                ))
            }
            navigateToAddBackStack(baseActivity?.supportFragmentManager,CategoryDetailsFragment(),bundle)
        } catch (e: kotlin.NullPointerException) {
            e.printStackTrace()
        }
    }
    override fun onSeeAllProductsClicked() {

    }
}
