/*
 * Runs the home screen: a horizontal category strip, a promo or banner carousel and a two-column
 * product grid that loads more pages as it scrolls, all fed by LiveData from HomeViewModel. setUp
 * starts the shimmer placeholder, then in one coroutine registers the observers, builds the
 * adapters and only then asks for carousel data and product page 1. The first-page observer fills
 * the grid and, 1.5 s later, hides the shimmer and fades the content in, while later pages are
 * appended and clear the isLoading guard. A Success UI state fills the categories and picks
 * promos, then banners, then a placeholder for the carousel. Adding a product to the cart slides
 * up a panel whose buttons either dismiss it or go on to the cart.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.google.gson.Gson
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.HomeProductAdapter
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.activity.brand.BrandListFragment
import com.torronix.mindricapp.activity.category.CategoryDetailsFragment
import com.torronix.mindricapp.activity.category.CategoryListFragment
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.activity.promo.PromoDetailsFragment
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.CategoryBinder
import com.torronix.mindricapp.data.database.table.general.Banner
import com.torronix.mindricapp.data.database.table.general.PromoImage
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.viewmodel.HomeViewModel
import com.torronix.mindricapp.data.viewmodel.uistates.HomeUiState
import com.torronix.mindricapp.databinding.FragmentHomeBinding
import com.torronix.mindricapp.databinding.ItemCustomCarouselBinding
import com.torronix.mindricapp.utils.ChangeHeading
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.imaginativeworld.whynotimagecarousel.utils.Utils

/**
 * Also receives the grid's callbacks (open a product, add it to the cart, see all) as
 * HomeProductAdapter.ProductListener.
 */
class HomeFragment : BaseFragment(), HomeProductAdapter.ProductListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that can outlive the view, such as
     * the timer in setupVMObservers, must test this field rather than use binding.
     */
    private var _binding: FragmentHomeBinding? = null

    /**
     * Created on first use through the injected factory, so nothing may touch it before inject
     * runs in onCreateView.
     */
    private val viewModel: HomeViewModel by lazy {
        viewModelFactory.create(HomeViewModel::class.java)
    }

    /**
     * Throws a NullPointerException if read before inflation or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in setupCategoryAdapter; setCategoryData relies on that having run first.
     */
    lateinit var categoryListSection: ListSection<Category>
    private lateinit var adapter: MultiViewAdapter
    /**
     * Most recent Success state, kept so a category tap can look up its item by adapter position.
     */
    private var homeUiState: HomeUiState.Success? = null

    /**
     * Backing list handed to HomeProductAdapter when the grid is built.
     */
    private var productList: MutableList<DataItem?> = mutableListOf()

    internal var productListAdapter: HomeProductAdapter? = null

    /**
     * Last page requested: reset to 1 by retrieveProductList and raised by one in loadMoreItems,
     * so the first scroll to the end asks for page 2.
     */
    var _PAGE_NUMBER = 1
    /**
     * Page size sent with every product request.
     */
    var _PAGE_LIMIT = 10
    /**
     * Set when a further page is requested and cleared only when productListMore emits, so the
     * scroll listener cannot ask for the same page twice.
     */
    var isLoading = false

    /**
     * Constants.changeHeading may still be null on the first creation, in which case this call
     * does nothing until changeHeader installs a handler in setUp.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.changeHeading?.change(true, "")
        setCurrentScreen(true, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection follows inflation here; the lazy viewModel depends on viewModelFactory being
        // set by this step.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        getActivityComponent()?.inject(this)
        return binding.root
    }

    /**
     * Shimmer, toolbar handler and shadow are set up first; the data work is left to the coroutine
     * below.
     */
    override fun setUp(view: View) {
        startShimmering()
        changeHeader()
        setupButtonShadow()
        // The toolbar's avatar, shown while Home is, opens the notifications.
        (baseActivity as? MainActivity)?.binding?.avatarView?.setOnClickListener {
            navigateToAddBackStack(baseActivity?.supportFragmentManager,
                NotificationFragment().apply { setCurrentScreen(false, "Notifications") })
            Constants.changeHeading?.change(false, "Notifications")
        }
        // The steps run in order: observers, then adapters, then requests. Because the observers
        // use safe calls on productListAdapter, an emission arriving before the grid exists would
        // reach no adapter.
        lifecycleScope.launch {
            setupVMObservers()
            setupCategoryAdapter()
            setupCarousels()
            setupAdapterRecyclerView()
            retrieveCarouselData()
            retrieveProductList()

            // Checkout hides the panel and then opens the cart; continue shopping only hides it.
            binding.proceedCheckoutBtn.setOnClickListener {
                toggle(false, true)
            }

            binding.continueShoppingButton.setOnClickListener {
                toggle(false)
            }
        }
    }

    /**
     * Pull-to-refresh path: hides the content, brings the shimmer back and fetches the carousel
     * and page 1 again. The first-page observer later removes the shimmer and fades the content
     * back in.
     */
    private fun reloadData() {
        fadeOutContent(200)
        startShimmering()
        binding.shimmerLayout.setVisible()
        retrieveCarouselData()
        retrieveProductList()
    }

    private fun startShimmering() {
        binding.shimmerLayout.startShimmer()
    }

    private fun stopShimmering() {
        binding.shimmerLayout.stopShimmer()
    }

    private fun setupVMObservers() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                reloadData()
            }
        }

        // First-page results, including refreshes, are passed with the flag true, unlike later
        // pages. An empty list skips the adapter but still starts the timer, so the shimmer goes
        // away either way.
        viewModel.productList.observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {
                if (list.isNotEmpty()) {
                    productListAdapter?.addList(list, true)
                }

                // With interval and length both 1500 ms, onTick does nothing useful and onFinish
                // fires once after 1.5 s.
                val countDownTimer: CountDownTimer =
                    object : CountDownTimer(1500, 1500) {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {
                            // The timer is not tied to the view lifecycle, so it can finish after
                            // onDestroyView.
                            if (_binding == null) return
                            if (binding.swipeRefreshLayout.isRefreshing) {
                                binding.swipeRefreshLayout.isRefreshing = false
                            }

                            binding.shimmerLayout.setGone()
                            stopShimmering()
                            fadeInContent()
                        }
                    }
                countDownTimer.start()
            }
        }

        // Later pages are appended with the flag false, and clearing isLoading lets the next
        // scroll to the end load again.
        viewModel.productListMore.observe(viewLifecycleOwner) { list ->
            isLoading = false
            productListAdapter?.addList(list, false)
        }

        // Null states are dropped; every other state goes to render.
        viewModel.uiState().observe(viewLifecycleOwner) { uiState ->
            uiState?.let { render(it) }
        }
    }

    /**
     * Opens the cart only when the host is MainActivity.
     */
    private fun gotToCart() {
        if (baseActivity is MainActivity) {
            (baseActivity as MainActivity).goToCart()
        }
    }

    /**
     * Slides the added-to-cart panel in or out from the bottom, animating only that view inside
     * productContainer.
     */
    private fun toggle(
        show: Boolean,
        goToCart: Boolean = false,
        duration: Long = 600L,
    ) {
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = duration
        transition.addTarget(R.id.added_to_cart_layout)
        TransitionManager.beginDelayedTransition(binding.productContainer, transition)
        binding.addedToCartLayout.isVisible = show

        lifecycleScope.launch {
            // The follow-up runs only for a hide with goToCart. After a 300 ms wait, the nested
            // call passes goToCart false, so it only hides. A second 300 ms wait follows, so the
            // cart opens about 600 ms after the tap.
            if (show || !goToCart) return@launch
            delay(300)
            toggle(false, duration = 300)
            delay(300)
            gotToCart()
        }
    }

    /**
     * A 700 ms fade limited to the swipe-refresh layout; the shimmer's visibility is handled
     * separately by its callers.
     */
    private fun fadeInContent() {
        val transition: Transition = Fade(Fade.IN)
        transition.duration = 700
        transition.addTarget(R.id.swipe_refresh_layout)
        TransitionManager.beginDelayedTransition(binding.productContainer, transition)
        binding.swipeRefreshLayout.visibility = View.VISIBLE
    }

    private fun fadeOutContent(duration: Long = 600L) {
        val transition: Transition = Fade(Fade.OUT)
        transition.duration = duration
        transition.addTarget(R.id.swipe_refresh_layout)
        TransitionManager.beginDelayedTransition(binding.productContainer, transition)
        binding.swipeRefreshLayout.visibility = View.GONE
    }

    /**
     * Builds the two-column staggered product grid and the scroll listener that drives paging.
     */
    private fun setupAdapterRecyclerView() {
        productListAdapter = HomeProductAdapter(requireContext(), productList, this)

        val layoutManager: StaggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = productListAdapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                Log.e("TAG", "onScrolled: scrolled")
                val layoutManager: StaggeredGridLayoutManager =
                    recyclerView.layoutManager as StaggeredGridLayoutManager
                val lastVisibleItems: IntArray =
                    layoutManager.findLastVisibleItemPositions(null)
                // Each column reports its own last visible position, and the largest is taken. For
                // example, with columns at [8, 9] and 10 items, 9 + 1 >= 10, so the next page is
                // requested.
                val lastVisibleItem: Int = getLastVisibleItem(lastVisibleItems)

                val isLastItem: Boolean =
                    lastVisibleItem + 1 >= layoutManager.itemCount
                // itemCount > 0 keeps an empty grid from paging, and isLoading blocks repeats
                // while a request is pending.
                if (layoutManager.itemCount > 0 && isLastItem && !isLoading) {
                    Log.e("TAG", "onScrolled: loading more...")
                    loadMoreItems()
                }
            }

            // Returns the largest value in the array. Index 0 always seeds max, so an array of
            // only -1 values yields -1 instead of the starting 0.
            private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
                var max = 0
                for ((index, value) in lastVisibleItemPositions.withIndex()) {
                    if (index == 0 || value > max) max = value
                }
                return max
            }
        })
    }

    /**
     * The flag is set before the request, so scroll events that arrive during it are ignored.
     */
    private fun loadMoreItems() {
        isLoading = true
        _PAGE_NUMBER++
        viewModel.loadMoreProducts(_PAGE_NUMBER, _PAGE_LIMIT)
    }

    /**
     * Gives the proceed button's shadow view a RenderScript blur.
     */
    private fun setupButtonShadow() {
        val renderScriptProvider = RenderScriptProvider(requireContext())
        binding.spaceShadowProceed.setBlurScript(RenderScriptBlur(renderScriptProvider))
    }

    private fun retrieveCarouselData() {
        viewModel.retrieveMarketScreenData()
    }

    /**
     * Page 1 is requested again on every full load, so paging restarts from page 2 afterwards.
     */
    private fun retrieveProductList() {
        _PAGE_NUMBER = 1
        viewModel.retrieveProductList(_PAGE_NUMBER, _PAGE_LIMIT)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setupCarousels() {
        setupAdvertsCarousel()
    }

    /**
     * The carousel follows the fragment's lifecycle. Its listener both supplies the custom item
     * layout and handles taps.
     */
    private fun setupAdvertsCarousel() {
        binding.advertsCarousel.registerLifecycle(lifecycle)
        binding.advertsCarousel.carouselListener = object : CarouselListener {
            override fun onClick(position: Int, carouselItem: CarouselItem) {
                // Banner items and the placeholder carry caption "-1", which makes their taps do
                // nothing.
                if (carouselItem.caption == "-1") return

                if (carouselItem.headers?.containsKey("PROMO_ID") == true) {
                    // Only promo items built in setAdvertCarouselData carry PROMO_ID, written as
                    // the promo id or "0" when that id is null.
                    val promoId = carouselItem.headers?.get("PROMO_ID")?.toInt() ?: 0
                    val selectedPromo = viewModel.findPromo(promoId)

                    val bundle = Bundle().apply {
                        putString("PROMO_ID", (carouselItem.headers?.get("PROMO_ID") ?: 0).toString())
                        putString("PROMO_NAME", selectedPromo?.name.toString())
                        putString("PROMO_DESC", selectedPromo?.description.toString())
                    }

                    navigateToAddBackStack(
                        baseActivity?.supportFragmentManager,
                        PromoDetailsFragment(),
                        bundle
                    )
                }
            }

            override fun onCreateViewHolder(
                layoutInflater: LayoutInflater,
                viewGroup: ViewGroup
            ): ViewBinding {
                val binding =
                    ItemCustomCarouselBinding.inflate(
                        layoutInflater,
                        viewGroup,
                        false
                    )

                return binding
            }

            override fun onBindViewHolder(
                binding: ViewBinding,
                carouselItem: CarouselItem,
                position: Int
            ) {
                // The cast holds because onCreateViewHolder above always returns an
                // ItemCustomCarouselBinding.
                val currentBinding = binding as ItemCustomCarouselBinding
                currentBinding.imageView.scaleType =
                    ImageView.ScaleType.CENTER_CROP
                Utils.setImage(
                    currentBinding.imageView,
                    carouselItem,
                    R.drawable.ic_cloud_download
                )

                // The custom layout takes the taps, so they are routed by hand to onClick with
                // this item and position.
                currentBinding.container.setOnClickListener {
                    onClick(
                        position,
                        carouselItem
                    )
                }
            }
        }

    }

    /**
     * The category strip is a horizontal MultiViewAdapter with one ListSection of Category items,
     * drawn by CategoryBinder.
     */
    private fun setupCategoryAdapter() {
        adapter = MultiViewAdapter()

        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.categoryRecyclerView.adapter = adapter
        binding.categoryRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.categoryRecyclerView.layoutManager = layoutManager
        binding.categoryRecyclerView.addItemDecoration(adapter.itemDecoration)
        adapter.setSectionExpansionMode(Mode.NONE)

        categoryListSection = ListSection()
        // Three cases: a "see all" name, matched ignoring case, opens the full list; serverId -2
        // opens brands; anything else opens category details.
        categoryListSection.setOnItemClickListener { position: Int, data: Category ->
            if (data.categoryName.equals("see all", true)) {
                // Take them to the full category list.
                navigateToAddBackStack(
                    baseActivity?.supportFragmentManager,
                    CategoryListFragment()
                )
            } else if (data.serverId == -2) {
                // The "Brands" entry: the brand list, and from a brand its products.
                navigateToAddBackStack(baseActivity?.supportFragmentManager, BrandListFragment())
            } else {
                // The details are read from homeUiState by adapter position. This assumes the
                // section holds the same list, in the same order, that setCategoryData put there
                // from that state.
                val bundle = Bundle().apply {
                    putString(
                        "CATEGORY_ID",
                        homeUiState?.categoryList?.get(position)?.serverId.toString()
                    )
                    putString(
                        "CATEGORY_NAME",
                        homeUiState?.categoryList?.get(position)?.categoryName.toString()
                    )
                    putString(
                        "CATEGORY_DESCRIPTION",
                        homeUiState?.categoryList?.get(position)?.description.toString()
                    )
                    // 0 is sent when the category has no local image resource.
                    putInt("CATEGORY_IMAGE", data.categoryResImage ?: 0)
                }

                navigateToAddBackStack(
                    baseActivity?.supportFragmentManager,
                    CategoryDetailsFragment(),
                    bundle
                )
            }
        }

        adapter.registerItemBinders(CategoryBinder(false))
        adapter.addSection(categoryListSection)
    }


    /**
     * Replaces the section's whole contents with the new list.
     */
    private fun setCategoryData(categoryList: List<Category>) {
        categoryListSection.set(categoryList)
    }


    /**
     * The items are built on the IO dispatcher, and setData runs after the switch back to the
     * coroutine's main context. Each image URL is Constants.BASE_URL followed by the promo's image
     * path.
     */
    private fun setAdvertCarouselData(promoList: List<PromoImage>) {
        lifecycleScope.launch {
            val carouselList: MutableList<CarouselItem> = withContext(Dispatchers.IO) {
                val list: MutableList<CarouselItem> = mutableListOf()
                promoList.forEach {
                    val headers = mutableMapOf<String, String>().apply {
                        this["PROMO_ID"] = it.promoId?.toString() ?: "0"
                    }
                    val carouselItem = CarouselItem(
                        imageUrl = Constants.BASE_URL + it.image,
                        headers = headers,
                    )
                    list.add(carouselItem)
                }
                list
            }

            binding.advertsCarousel.setData(carouselList)
        }
    }

    /**
     * Same build as the promos, but with caption "-1" and no headers, so tapping a banner opens
     * nothing.
     */
    private fun setBannerCarouselData(bannerList: List<Banner>) {
        lifecycleScope.launch {
            val carouselList: MutableList<CarouselItem> = withContext(Dispatchers.IO) {
                val list: MutableList<CarouselItem> = mutableListOf()
                if (bannerList.isNotEmpty()) {
                    bannerList.forEach {
                        val carouselItem = CarouselItem(
                            imageUrl = Constants.BASE_URL + it.image,
                            caption = "-1",
                        )
                        list.add(carouselItem)
                    }
                }

                list
            }

            binding.advertsCarousel.setData(carouselList)
        }
    }

    /**
     * A single local image captioned "-1", shown when there are neither promos nor banners.
     */
    private fun setEmptyPromoCarousel() {
        binding.advertsCarousel.setData(
            listOf(
                CarouselItem(
                    R.drawable.coming_soon,
                    "-1"
                )
            )
        )
    }

    //this function controls the UI state of viewmodel and handles them one by one
    private fun render(uiState: HomeUiState) {
        //depending on uiState do things on the ui
        when (uiState) {
            is HomeUiState.Loading -> {
                // Loading needs no action here; the shimmer started in setUp and reloadData covers
                // it.
                onLoad()
            }

            is HomeUiState.Success -> {
                onSuccess(uiState = uiState)
            }

            is HomeUiState.Error -> {
                onError(uiState)
            }
        }
    }

    /**
     * Installs the shared toolbar-title handler only when none exists. Fragments that call
     * Constants.changeHeading afterwards go through the baseActivity of the HomeFragment that
     * installed it.
     */
    private fun changeHeader() {
        if (Constants.changeHeading == null) {
            Constants.changeHeading = object : ChangeHeading {
                override fun change(isHomeFragment: Boolean, headText: String?) {
                    if (baseActivity is MainActivity) {
                        (baseActivity as MainActivity).updateToolbarTitle(
                            isHomeFragment,
                            headText ?: ""
                        )
                    }
                }
            }
        }
    }

    private fun onLoad() {
    }

    /**
     * Carousel priority is promos, then banners, then the placeholder. For example, with no promos
     * and two banners, two non-clickable banner slides are shown.
     */
    private fun onSuccess(uiState: HomeUiState.Success) {
        homeUiState = uiState

        lifecycleScope.launch {
            setCategoryData(uiState.categoryList)

            if (uiState.promoList.isNotEmpty()) {
                setAdvertCarouselData(uiState.promoList)

            } else if (uiState.bannerList.isNotEmpty()) {
                setBannerCarouselData(uiState.bannerList)

            } else {
                setEmptyPromoCarousel()
            }
        }
    }

    /**
     * Failures only show a toast; content already on screen stays.
     */
    private fun onError(uiState: HomeUiState.Error) {
        requireContext().showErrorToast(uiState.message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    /**
     * The product travels as Gson JSON under PRODUCT_ITEM. A null product is sent as an empty
     * DataItem.
     */
    fun openProductDetails(product: DataItem?) {
        lifecycleScope.launch {
            val bundle = Bundle().apply {
                val item: String = Gson().toJson(product ?: DataItem())
                putString("PRODUCT_ITEM", item)
            }
            navigateToAddBackStack(
                baseActivity?.supportFragmentManager,
                ProductDetailsFragment(),
                bundle
            )
        }

    }

    /**
     * Opens the explore screen with the given search key; onSeeAllProductsClicked passes an empty
     * string.
     */
    fun openProductSeeAll(queryString: String) {
        val bundle = Bundle().apply {
            putString("PRODUCT_SEARCH_KEY", queryString)
        }
        navigateToAddBackStack(
            baseActivity?.supportFragmentManager,
            ExploreFragment(),
            bundle
        )
    }

    /*ProductListener implementation: Start*/

    override fun onProductSelected(product: DataItem?) {
        openProductDetails(product)
    }

    /**
     * Success slides up the added-to-cart panel, and failure shows a toast naming the product. In
     * both cases the item's isLoading flag is then cleared and its row is redrawn with the product
     * as payload.
     */
    override fun onProductCartSelected(product: DataItem?, position: Int) {
        lifecycleScope.launch {
            product?.let {
                val added = viewModel.addProductToCart(it)
                if (added) {
                    toggle(true)
                } else {
                    context?.showErrorToast("Failed to add ${it.product_name} to cart")
                }
            }

            product?.isLoading = false
            productListAdapter?.notifyItemChanged(position, product)
        }
    }

    /*ProductListener implementation: End*/

    override fun onSeeAllProductsClicked() {
        openProductSeeAll("")
    }

    /**
     * Plain factory; it passes no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

}
