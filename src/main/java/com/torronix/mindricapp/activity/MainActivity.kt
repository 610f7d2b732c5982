/*
 * Hosts the main screen: a four-page view pager switched by a bubble tab bar, a toolbar that flips
 * between a home look and a titled look with a back button, a product search view, and a container
 * where detail fragments are pushed onto the back stack. onCreate inflates the binding and injects
 * the view model factory, then setUp wires the toolbar, search, tabs and permissions, and starts a
 * background sync both as a service and as a one-off work request. Deep links arrive through
 * DeepLinkBus, are collected only while the activity is at least STARTED, and are mapped to
 * fragments by handleDeepLink and shown with openFragment. Text typed into the search view is
 * debounced and sent to the view model as a product query. The product names that come back fill
 * both the suggestion list and productNameProductHashMap, which later turns a tapped suggestion
 * back into a product. The tab listener and onBackPressed keep the toolbar in step with whichever
 * screen ends up on top.
 */
package com.torronix.mindricapp.activity

import android.Manifest
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import br.com.mauker.materialsearchview.MaterialSearchView
import com.google.gson.Gson
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.bottomnav.CartFragment
import com.torronix.mindricapp.activity.bottomnav.HomeFragment
import com.torronix.mindricapp.activity.bottomnav.ProfileFragment
import com.torronix.mindricapp.activity.bottomnav.UploadOrderFragment
import com.torronix.mindricapp.activity.category.CategoryDetailsFragment
import com.torronix.mindricapp.activity.main.MainPagerAdapter
import com.torronix.mindricapp.activity.main.MainScreen
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.activity.profile.ProductRequestFragment
import com.torronix.mindricapp.activity.profile.orders.OrderDetailsFragment
import com.torronix.mindricapp.activity.profile.orders.OrderListFragment
import com.torronix.mindricapp.activity.profile.orders.QuoteDetailsFragment
import com.torronix.mindricapp.activity.profile.orders.QuoteListFragment
import com.torronix.mindricapp.activity.profile.report.ReportsFragment
import com.torronix.mindricapp.activity.promo.PromoDetailsFragment
import com.torronix.mindricapp.baseui.BaseActivity
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.enums.ProductSearchFilter
import com.torronix.mindricapp.data.enums.ProductSearchMode
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.viewmodel.MainViewModel
import com.torronix.mindricapp.databinding.ActivityMainBinding
import com.torronix.mindricapp.service.SyncDataService
import com.torronix.mindricapp.service.SyncDataWorker
import com.torronix.mindricapp.utils.DeepLink
import com.torronix.mindricapp.utils.DeepLinkBus
import com.torronix.mindricapp.utils.Status
import com.torronix.mindricapp.utils.initials
import com.torronix.mindricapp.utils.queryTextChangeStateFlow
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.setupViewPager
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions

class MainActivity: BaseActivity() {


    /**
     * Assigned first thing in onCreate, so every other member can use it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityMainBinding

    /**
     * Assigned in setupBottomNavigation. goToProductDetails, goToSearchAll, scrollToScreen and the
     * cart tab all index into its items by pager position.
     */
    private lateinit var mainPagerAdapter: MainPagerAdapter

    /**
     * Request code handed to EasyPermissions; the answer comes back through
     * onRequestPermissionsResult.
     */
    private val RC_CALL_APP_PERM = 4

    /**
     * Filled by activityComponent in onCreate, and it must be set before the lazy viewModel below
     * is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is not touched until after injection; the first read is getUsername in
     * setupToolbarView. The model is built straight from the factory, not looked up in a
     * ViewModelStore, so each new instance of this activity gets a new one.
     */
    private val viewModel: MainViewModel by lazy {
        viewModelFactory.create(MainViewModel::class.java)
    }

    /**
     * Maps a product name to the first DataItem seen with that name. Later results with the same
     * name keep the earlier item, and nothing in this class clears the map.
     */
    private val productNameProductHashMap = HashMap<String, DataItem>()

    /**
     * Lets setUp tell a fresh launch from a recreation, so the intent's deep link is emitted only
     * once and not again after, say, a rotation.
     */
    private var restoredFromState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must stay before setUp, which reads viewModel and so the injected factory.
        activityComponent?.inject(this)

        restoredFromState = savedInstanceState != null
        setUp()
    }

    override fun setUp() {
        setupToolbarView()
        setupSearchView()
        setupBottomNavigation()
        requestPermissions()
        createInAppReview()
        // Background sync of the client and the catalogue for the logged-in user.
        SyncDataService.startActionDownloadData(this)
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(SyncDataWorker::class.java))
        // A link that comes with the intent starting this screen (a notification's, say): the
        // DeepLink class name under DEEP_LINK_KIND and the link as JSON under DEEP_LINK.
        if (!restoredFromState) intent.getStringExtra(DEEP_LINK)?.let {
            // If DEEP_LINK is present but DEEP_LINK_KIND is missing, the !! throws. If the named
            // class is not a DeepLink, the cast throws.
            DeepLinkBus.emit(Gson().fromJson(it, Class.forName(intent.getStringExtra(DEEP_LINK_KIND)!!)) as DeepLink)
        }
        lifecycleScope.launch {
            // Collection stops when the activity goes below STARTED and restarts when it returns,
            // so fragment transactions are only committed while the activity is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DeepLinkBus.events.collect { dl ->
                    try {
                        // Anything thrown while building or opening the fragment is printed and
                        // swallowed, so clear still runs and the collector stays alive for later
                        // links.
                        handleDeepLink(dl)
                    } catch (ex: Exception) {
                        print(ex)
                    }
                    DeepLinkBus.clear() // consume once
                }
            }
        }
    }

    /**
     * Each branch builds the target fragment, fills it through setItem or an arguments bundle, and
     * pushes it with openFragment. The when has no else branch, so a link type not listed here is
     * ignored.
     */
    private fun handleDeepLink(dl: DeepLink) {
        when (dl) {
            is DeepLink.ProductDetails -> {
                openFragment(ProductDetailsFragment.newInstance((dl.id.toInt())))
            }

            is DeepLink.OrderDetails -> {
                val orderListFragment = OrderDetailsFragment.newInstance()
                // The fragment gets a bare Order holding only the link's id, with empty lists for
                // the other arguments.
                orderListFragment.setItem(
                    0, true, Order(0, dl.id.toInt()),
                    arrayListOf(),
                    arrayListOf(),
                    arrayListOf()
                )
                openFragment(orderListFragment)
            }

            is DeepLink.QuoteDetails -> {
                val quoteDetailsFragment = QuoteDetailsFragment.newInstance()
                // Only oprCode is copied from the link's summary; every other OprSummary field
                // keeps its default.
                quoteDetailsFragment.setItem(0, true, OprSummary(oprCode = dl.oprSummary.oprCode), arrayListOf(), false)
                openFragment(quoteDetailsFragment)
            }

            is DeepLink.Reports -> {
                val reportFragment = ReportsFragment()
                openFragment(reportFragment)
            }
            is DeepLink.ProductRequest -> {
                val reportFragment = ProductRequestFragment()
                openFragment(reportFragment)
            }
            is DeepLink.CategoryDetails -> {
                val fragment = CategoryDetailsFragment()
                val bundle = Bundle().apply {
                    // These keys are the contract with CategoryDetailsFragment. CATEGORY_IMAGE
                    // carries the resolved primary_color value, an int, not an image.
                    putString("CATEGORY_ID", dl.category.serverId.toString())
                    putString("CATEGORY_NAME", dl.category.categoryName)
                    putString("CATEGORY_DESCRIPTION", dl.category.description)
                    putInt("CATEGORY_IMAGE", ContextCompat.getColor(this@MainActivity, R.color.primary_color))
                }
                fragment.arguments = bundle
                openFragment(fragment)
            }
            is DeepLink.PromoDetails -> {
                val fragment = PromoDetailsFragment()
                val bundle = Bundle().apply {
                    // If name or description is null, toString() puts the text "null" into the
                    // bundle.
                    putString("PROMO_ID", dl.promo.id.toString())
                    putString("PROMO_NAME", dl.promo.name.toString())
                    putString("PROMO_DESC", dl.promo.description.toString())
                }
                fragment.arguments = bundle
                openFragment(fragment)
            }
        }
    }

    /**
     * Replaces whatever is in frame_container and names the back stack entry after the fragment's
     * class, e.g. "ReportsFragment". The commit runs asynchronously.
     */
    private fun openFragment(f: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, f)
            .addToBackStack(f::class.java.simpleName)
            .commit()
    }

    private fun setupToolbarView() {
        val text = getString(R.string.torronix_pharm)
        binding.homeMainText.text = text

        binding.avatar.text = initials(viewModel.getUsername())

        setGradientToText()

        // Routes through the onBackPressed override below, so an open search is closed first and
        // the toolbar is restored after a pop.
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        binding.searchIcon.setOnClickListener {
            binding.searchView.openSearch()
        }
    }

    private fun setGradientToText() {
        val startColor = getColor(R.color.start_color)
        val endColor = getColor(R.color.end_color)

        binding.homeMainText.setTextColor(startColor)

        // The gradient runs from the top-left corner to (measured text width, text size). For
        // example, text measuring 300 px at a 60 px size gives a diagonal from (0,0) to (300,60),
        // and CLAMP holds the end colours beyond that. It is measured from the current text, so
        // this must run after the text is set.
        val textShader = LinearGradient(
            0f, 0f, binding.homeMainText.paint.measureText(binding.homeMainText.text.toString()), binding.homeMainText.textSize,
            intArrayOf(startColor, endColor), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )

        binding.homeMainText.paint.shader = textShader
    }

    private fun setupBottomNavigation() {
        mainPagerAdapter = MainPagerAdapter(supportFragmentManager)
        val fragmentList = setupBaseFragmentList()
        mainPagerAdapter.setItems(fragmentList)

        val viewPager = binding.viewPager

        viewPager.setDurationScroll(400)
        // The limit equals the page count (four), so every page stays alive and the fragments held
        // by the MainScreen entries can be called at any time.
        viewPager.offscreenPageLimit = mainPagerAdapter.count
        viewPager.adapter = mainPagerAdapter

        val bottomNav = binding.bubbleTabBar

        setupViewPager(bottomNav, viewPager, WeakReference(this))

        // Menu ids map to fixed pager indices 0 to 3, matching the order returned by
        // setupBaseFragmentList. Reordering that list means changing these indices too.
        bottomNav.addBubbleListener { itemId ->
            when (itemId) {
                MainScreen.HOME.menuItemId -> {
                    binding.viewPager.currentItem = 0
                    val text = getString(R.string.torronix_pharm)
                    updateToolbarTitle(true, text)
                }
                MainScreen.UPLOAD_ORDER.menuItemId -> {
                    val text = getString(MainScreen.UPLOAD_ORDER.titleStringId)
                    updateToolbarTitle(false, text)
                    binding.viewPager.currentItem = 1
                }
                MainScreen.CART.menuItemId -> {
                    val text = getString(R.string.header_nav_cart)
                    updateToolbarTitle(false, text)
                    // The cart reloads its items each time its tab is chosen, before the page is
                    // shown.
                    val basketFragment = mainPagerAdapter.items[2]
                    if (basketFragment.fragment is CartFragment) {
                        (basketFragment.fragment  as CartFragment).retrieveCartItems()
                    }
                    binding.viewPager.currentItem = 2
                }
                MainScreen.PROFILE.menuItemId -> {
                    val text = getString(MainScreen.PROFILE.titleStringId)
                    updateToolbarTitle(false, text)
                    binding.viewPager.currentItem = 3
                }
            }
        }
    }



    /**
     * Attaches a fresh fragment and its starting toolbar state to each MainScreen entry. The order
     * of the returned list fixes the pager indices used throughout this class.
     */
    private fun setupBaseFragmentList(): List<MainScreen> {
        //add fragment here
        val homeScreen = MainScreen.HOME
        homeScreen.fragment = HomeFragment()
        // Home gets an empty title because the home toolbar hides subText and shows the app name
        // instead.
        homeScreen.fragment.setCurrentScreen(
            true,
            ""
        )

        val transactionScreen = MainScreen.UPLOAD_ORDER
        transactionScreen.fragment = UploadOrderFragment()
        transactionScreen.fragment.setCurrentScreen(
            false,
            getString(MainScreen.UPLOAD_ORDER.titleStringId)
        )

        val basketScreen = MainScreen.CART
        basketScreen.fragment  = CartFragment()
        basketScreen.fragment.setCurrentScreen(
            false,
            getString(R.string.header_nav_cart)
        )

        val profileScreen = MainScreen.PROFILE
        profileScreen.fragment  = ProfileFragment()
        profileScreen.fragment.setCurrentScreen(
            false,
            getString(MainScreen.PROFILE.titleStringId)
        )

        return arrayListOf(
            homeScreen,
            transactionScreen,
            basketScreen,
            profileScreen
        )
    }

    /**
     * Update Toolbar Title
     *
     * @param title
     */

    fun updateToolbarTitle(isHomeFragment: Boolean, title: String) {
        // In the home branch, title is ignored. Otherwise it becomes the subtitle, and the app
        // name, avatar and search icon are hidden behind a back button.
        if(isHomeFragment) {
            setGone(binding.subText)
            setGone(binding.backBtn)
            setVisible(binding.searchIcon)
            setVisible(binding.homeMainText)
            setVisible(binding.avatar)
            setVisible(binding.avatarView)
        } else {
            binding.subText.text = title
            setGone(binding.avatarView)
            setGone(binding.avatar)
            setGone(binding.searchIcon)
            setGone(binding.homeMainText)
            setVisible(binding.backBtn)
            setVisible(binding.subText)
        }
    }

    /**
     * Update Toolbar Title
     *
     * @param title
     */

    fun updateToolbarTitle(isHomeFragment: Boolean, title: Int) {
        // Resource-id overload: resolves the string and delegates to the String version.
        val titleText = getString(title)
        updateToolbarTitle(isHomeFragment, titleText)
    }


    /**
     * Go To Basket
     *
     */

    fun goToCart() {
        // Index 2 is the cart's place in the list built by setupBaseFragmentList.
        binding.viewPager.currentItem = 2
    }

    private fun setupSearchView() {

        // Only SUCCESS with a non-empty list does anything. Items without a product_name are
        // skipped, and each named item is recorded in the map before its name is added as a
        // suggestion.
        this.viewModel.productAltList.observe(this@MainActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (null != it.data) {
                        if (null != it.data.data && it.data.data.isNotEmpty()) {
                            val list = arrayListOf<String>()
                            it.data.data.forEach { dataItem ->
                                dataItem.product_name?.let { name ->
                                    if (!productNameProductHashMap.containsKey(name)) {
                                        productNameProductHashMap[name] = dataItem
                                    }
                                    list.add(name)
                                }
                            }

                            // The current query is applied again, without submitting, before the
                            // new names are added as suggestions.
                            binding.searchView.setQuery(binding.searchView.currentQuery, false)

                            binding.searchView.addSuggestions(list)
                        }
                    }
                }
                Status.LOADING -> {

                }
                Status.ERROR -> {

                }
            }
        }

        lifecycleScope.launch {
            // Text reaches the request only after 250 ms without a change, only when it differs
            // from the last value, and only when it is not empty. For example, typing "asp"
            // quickly yields one search for "asp".
            binding.searchView.queryTextChangeStateFlow
                .debounce(250)
                .distinctUntilChanged()
                .filter {
                    it.isNotEmpty()
                }
                .collect {
                    Log.i(TAG, "setupSearchView: $it")
                    // The match is case-insensitive and can occur anywhere in the text.
                    // split(":")[1] takes the part between the first and second colons:
                    // "submission:abc" gives "abc", and "submission:a:b" gives "a".
                    if (it.contains("submission:", true)) {
                        goToSearchAll(it.split(":")[1]) // SEE ALL PRODUCTS
                    }
                    else {
                        createObjectAndStartSearchRequest(it)
                    }
                }
        }

        binding.searchView.setSearchViewListener(object : MaterialSearchView.SearchViewListener {
            override fun onSearchViewOpened() {

            }

            override fun onSearchViewClosed() {

            }
        })

        binding.searchView.setOnItemClickListener { parent, view, position, id ->
            val text = binding.searchView.getSuggestionAtPosition(position)

            // Only names that came back from a product search are in the map. Other suggestions,
            // such as the resource array added in onResume, are put into the query box without
            // being submitted.
            if (productNameProductHashMap.containsKey(text)) {
                binding.searchView.saveQueryToDb(
                    text,
                    System.currentTimeMillis()
                ) // Save this text to the search history db.
                goToProductDetails(productNameProductHashMap[text])
            } else {
                binding.searchView.setQuery(text, false)
            }
        }

        binding.searchView.setOnClearClickListener {
        }

        binding.searchView.adjustTintAlpha(0.8f)
    }

    private fun goToProductDetails(dataItem: DataItem?) {
        lifecycleScope.launch {
            // Acts only when the page now showing holds HomeFragment; on any other page, a chosen
            // product is dropped.
            val basketFragment = mainPagerAdapter.items[binding.viewPager.currentItem]
            if (basketFragment.fragment is HomeFragment) {
                if (binding.searchView.isOpen) {
                    binding.searchView.closeSearch()
                    // wait for the search view to close
                    delay(200)
                }

                val fragment = basketFragment.fragment  as HomeFragment
                fragment.openProductDetails(dataItem)
            }
        }
    }

    private fun goToSearchAll(queryString: String) {
        lifecycleScope.launch {
            // Same rule as goToProductDetails: without HomeFragment on the current page, nothing
            // opens.
            val basketFragment = mainPagerAdapter.items[binding.viewPager.currentItem]
            if (basketFragment.fragment is HomeFragment) {
                if (binding.searchView.isOpen) {
                    binding.searchView.closeSearch()
                    // wait for the search view to close
                    delay(200)
                }

                val fragment = basketFragment.fragment  as HomeFragment
                fragment.openProductSeeAll(queryString)
            }
        }
    }

    private fun createInAppReview() {
    }

    /**
     * Each debounced query asks for page 1 with 8 results in SEARCH mode, with an empty filter and
     * an id of 1.
     */
    private fun createObjectAndStartSearchRequest(result: String) {
        val keyAndValues = HashMap<String, Any>()
        keyAndValues["page"] = PAGE_NUMBER
        keyAndValues["limit"] = PAGE_LIMIT
        keyAndValues["search_param"] = result
        keyAndValues["mode"] = ProductSearchMode.SEARCH.type
        keyAndValues["filter"] = ProductSearchFilter.EMPTY
        keyAndValues["id"] = 1
        viewModel.retrieveProducts(keyAndValues)
    }

    private fun clearHistory() {
        binding.searchView.clearHistory()
    }

    private fun clearSuggestions() {
        binding.searchView.clearSuggestions()
    }

    private fun clearAll() {
        binding.searchView.clearAll()
    }

    private fun requestPermissions() {
        try {
            // hasPermissions is true only when every listed permission is granted. If any one is
            // missing, the whole list is requested again with the rationale text.
            if (!EasyPermissions.hasPermissions(
                    applicationContext,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.INTERNET
                )
            ) {
                EasyPermissions.requestPermissions(
                    this,
                    "This app needs access to your camera and storage so you can take pictures and upload your documents",
                    RC_CALL_APP_PERM,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.INTERNET
                )
            }
        } catch (ex: Exception) {
            // A failure while checking or requesting is only printed; setUp carries on either way.
            ex.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // An open search swallows the back press, so the first press closes it and nothing is
        // popped.
        if (binding.searchView.isOpen) {
            binding.searchView.closeSearch()
            return
        }

        // super pops the top back stack entry, or finishes the activity when there is none. The
        // toolbar is then reset from what remains.
        super.onBackPressed()
        val fragmentList = supportFragmentManager.fragments
        if (fragmentList.isNotEmpty()) {
            // With exactly five fragments in the manager, the title follows the pager's current
            // page. Otherwise it comes from the last fragment in the list.
            if (fragmentList.size == 5) {
                val index = binding.viewPager.currentItem
                when (index) {
                    0 -> updateToolbarTitle(true, R.string.torronix_pharm)
                    1 -> updateToolbarTitle(false, MainScreen.UPLOAD_ORDER.titleStringId)
                    2 -> {
                        val text = getString(R.string.header_nav_cart)
                        updateToolbarTitle(false, text)
                    }
                    3 -> updateToolbarTitle(false, MainScreen.PROFILE.titleStringId)
                    else -> {}
                }
            } else if (fragmentList.isNotEmpty()){
                // If the fragment left on top is a quote or order list, it reloads before its own
                // home flag and title are applied to the toolbar.
                fragmentList.lastOrNull()?.let { fragment ->
                    if (fragment is BaseFragment) {
                        if (fragment is QuoteListFragment) {
                            fragment.refreshList()
                        }
                        if (fragment is OrderListFragment) {
                            fragment.refreshList()
                        }
                        updateToolbarTitle(fragment.getIsHomeFragment(), fragment.getScreenTitle())
                    }
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Suggestions are dropped on pause, and onResume adds the static resource list back, so
        // after resuming only those show until a new search returns names.
        binding.searchView.clearSuggestions()
    }

    override fun onResume() {
        super.onResume()
        binding.searchView.activityResumed()
        val suggestions = resources.getStringArray(R.array.product_search_suggestion)
        binding.searchView.addSuggestions(suggestions)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can deliver its callbacks for RC_CALL_APP_PERM.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun scrollToScreen(mainScreen: MainScreen) {
        try {
            // indexOf gives -1 for a screen not in the adapter's list, and that value is passed to
            // the pager as is. Any exception is printed rather than thrown.
            val index = mainPagerAdapter.items.indexOf(mainScreen)

            val currentIndex = binding.viewPager.currentItem
            if (index != currentIndex) {
                binding.viewPager.currentItem = index
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * DEEP_LINK and DEEP_LINK_KIND are the intent extra keys read in setUp. PAGE_NUMBER and
     * PAGE_LIMIT shape each search request.
     */
    companion object {
        const val PAGE_LIMIT = 8
        const val PAGE_NUMBER = 1
        const val DEEP_LINK = "DEEP_LINK"
        const val DEEP_LINK_KIND = "DEEP_LINK_KIND"
        private const val TAG = "MainActivity"
    }
}
