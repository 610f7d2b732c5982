/*
 * Shows a searchable, paged two-column product grid and lets the user filter it, open product
 * details, add items to the cart and request products that are not listed. Query text (debounced)
 * and filter choices reset paging to page 1 and call createObjectAndStartSearchRequest; results
 * come back through viewModel.productAltList and either replace or extend listSection. A scroll
 * listener asks for the next page while isLoading is false and keepLoading is true. A product
 * request is built in an input sheet and saved at once, or kept in productRequest until an image
 * is picked after storage permission is granted. setUp's order matters: the progress dialog and
 * listSection must exist before the observers can fire.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.google.gson.Gson
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.input.ValidationResult
import com.maxkeppeler.sheets.input.type.InputCheckBox
import com.maxkeppeler.sheets.input.type.InputEditText
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.HomeProductAdapter
import com.torronix.mindricapp.activity.ProductFilterSheet
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment
import com.torronix.mindricapp.activity.profile.ProductRequestFragment
import com.torronix.mindricapp.activity.profile.orders.CreditBuyerSignupSheet
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.ProductBinder
import com.torronix.mindricapp.data.database.table.general.ProductRequest
import com.torronix.mindricapp.data.database.table.mst.Brand
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.enums.ProductSearchFilter
import com.torronix.mindricapp.data.enums.ProductSearchMode
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.local.ProductPojoResponse
import com.torronix.mindricapp.data.viewmodel.ExploreViewModel
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.databinding.FragmentExploreBinding
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.Status
import com.torronix.mindricapp.utils.getQueryTextChangeStateFlow
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showSuccessToast
import com.raizlabs.android.dbflow.sql.language.SQLite
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as listener for both the filter sheet (filter choices) and the product cells (cart and
 * detail taps).
 */
class ExploreFragment : BaseFragment(), ProductFilterSheet.ClickListener,
    HomeProductAdapter.ProductListener {

    /**
     * Empty string when arguments exist without PRODUCT_SEARCH_KEY, null when there are no
     * arguments; seeds the search flow either way.
     */
    private var queryString: String? = null
    private var param2: String? = null
    private var _binding: FragmentExploreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has nulled _binding.
     */
    private val binding get() = _binding!!

    var productRequest: ProductRequest? = null
    /**
     * Id of the item chosen in the filter sheet, sent as "id"; 0 when the sheet reports no id.
     */
    private var searchId = 0
    var sheet: ProductFilterSheet? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The initializer reads viewModelFactory, so the first access must come after the injection in
     * onCreateView.
     */
    internal val viewModel: ExploreViewModel by lazy {
        viewModelFactory.create(ExploreViewModel::class.java)
    }
    /**
     * One-based page sent as "page"; set back to 1 by a new query or filter and raised by one per
     * load-more.
     */
    var _PAGE_NUMBER: Int = 1
    var _PAGE_LIMIT: Int = 10
    private var filterType: ProductSearchFilter = ProductSearchFilter.EMPTY
    /**
     * Set before a load-more request and cleared on SUCCESS or ERROR, so a page is never requested
     * twice at once.
     */
    var isLoading: Boolean = false
    lateinit var progressDialog: MaterialDialog

    var productList = mutableListOf<DataItem>()
    var categoryList = mutableListOf<Category>()
    var brandList = mutableListOf<Brand>()
    private lateinit var adapter: MultiViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val heading = getString(R.string.all_products_explore)
        setCurrentScreen(false, heading)
        Constants.changeHeading?.change(false, heading)

        // newInstance stores only ARG_PARAM1 and ARG_PARAM2, so a fragment built through it gets
        // queryString "" and starts with an empty search.
        arguments?.let {
            queryString = if (it.containsKey(PRODUCT_SEARCH_KEY))
                it.getString(PRODUCT_SEARCH_KEY)
            else
                ""
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExploreBinding.inflate(inflater, container, false)
        // viewModelFactory must be injected here, before anything touches the lazy viewModel.
        getActivityComponent()?.inject(this)
        return binding.root
    }

    /**
     * Only Success and Error produce a toast; any other state is ignored.
     */
    private fun render(uiState: UiState) {
        if (uiState is UiState.Success) {
            context?.let {
                showSuccessToast(it, uiState.message)
            }
        } else if (uiState is UiState.Error) {
            //Handle Error
            context?.let {
                showErrorToast(it, uiState.message)
            }
        }
    }

    private fun createProgressDialog() {
        // The !! throws if the fragment has no context at this point.
        progressDialog = context?.let {
            MaterialDialog(it).cornerRadius(20f).cancelable(false)
                .customView(R.layout.item_progressbar, scrollable = true)
        }!!

        val window = progressDialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        )
    }


    private fun hideProgressDialog() {
        // Called on every uiState emission, so the check avoids dismissing a dialog that is not
        // showing.
        if (progressDialog.isShowing)
            progressDialog.dismiss()
    }

    private fun showProgressDialog() {
        progressDialog.show()
    }

    private fun hideProgressLayout() {
        binding.progressLayout.setGone()
        binding.animationView.pauseAnimation()
        // Decides between the empty view and the grid, based on what listSection holds now.
        checkVisibility()
    }

    private fun showProgressLayout() {
        binding.emptyView.setGone()
        binding.animationView.playAnimation()
        binding.progressLayout.setVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * createProgressDialog and setupAdapter come before setupViewModelObservers because the
     * observers dismiss the dialog and write to listSection.
     */
    override fun setUp(view: View) {
        setupButtonShadow()
        createProgressDialog()
        setupAdapter()
        initialiseSearchFlow()
        setupFilterSheet()
        setupViewModelObservers()
        setupOnClickListeners()
    }


    private fun initialiseSearchFlow() {
        // A non-empty initial query is submitted into the SearchView first, and the flow is seeded
        // with the same text. Typing "par" then "para" within 300 ms gives a single request for
        // "para". Repeating the same text gives none.
        lifecycleScope.launch {
            queryString?.let {
                if (it.isNotEmpty())
                    binding.search.setQuery(queryString, true)
            }

            binding.search.getQueryTextChangeStateFlow(queryString ?: "")
                .debounce(300)
                .distinctUntilChanged()
                .collect { result ->
                    _PAGE_NUMBER = 1
                    // A new query may have more pages even if the last one ran out.
                    keepLoading = true
                    // isLoadingMore is false, so the matching result replaces the list rather than
                    // appending.
                    createObjectAndStartSearchRequest(result, false)
                }
        }
    }

    /**
     * Packs the current paging, query and filter state into the request map. For example, after
     * two load-more scrolls on "x" with no filter it holds page=3, limit=10, search_param="x",
     * mode=SEARCH's type, filter=EMPTY's type and id=0.
     */
    internal fun createObjectAndStartSearchRequest(result: String, isLoadingMore: Boolean) {
        val obj = HashMap<String, Any>()
        obj["page"] = _PAGE_NUMBER
        obj["limit"] = _PAGE_LIMIT
        obj["search_param"] = result
        obj["mode"] = ProductSearchMode.SEARCH.type
        obj["filter"] = filterType.type
        obj["id"] = searchId
        viewModel.retrieveProducts(obj, isLoadingMore)
    }

    private fun setupOnClickListeners() {
        binding.closeIcon.setOnClickListener {
            // sheet stays null until setupFilterSheet's database reads finish, so a tap before
            // then does nothing.
            sheet?.clearFilters(true)
        }
        binding.productRequestButton.setOnClickListener {
            openProductRequestSheet()
        }
        binding.proceedCheckoutBtn.setOnClickListener {
            // Hides the added-to-cart panel and then opens the cart. See toggle for the timing.
            toggle(false, true)
        }
        binding.continueShoppingButton.setOnClickListener {
            toggle(false)
        }
    }

    private fun setupViewModelObservers() {
        viewModel.productRequestSaved.observe(viewLifecycleOwner) {
            // On a successful save the keyboard is hidden and the user is taken to
            // ProductRequestFragment.
            if (it) {
                hideKeyboard()
                navigateToAddBackStack(
                    baseActivity?.supportFragmentManager, ProductRequestFragment()
                )
                context?.let { ctx ->
                    showSuccessToast(ctx, "Product request saved successfully")
                }
            } else {
                context?.let { ctx ->
                    showErrorToast(ctx, "Product request failed")
                }
            }
        }

        viewModel.uiState().observe(viewLifecycleOwner) {
            // Dismisses the dialog on every emission, including null, before the toast is shown.
            hideProgressDialog()
            it?.let {
                render(it)
            }
        }

        viewModel.productAltList.observe(viewLifecycleOwner) {
            // isLoading is cleared once a page has arrived or failed, so a scroll while a page is
            // loading asks for no other page.
            when (it.status) {
                Status.SUCCESS -> {
                    isLoading = false
                    // Null data renders nothing, but the progress layout is still hidden and the
                    // visibility checked.
                    it.data?.let { data -> renderList(data, it.isLoadMore) }
                    hideProgressLayout()
                }
                Status.LOADING -> {
                    showProgressLayout()
                }
                Status.ERROR -> {
                    isLoading = false
                    hideProgressLayout()
                }
            }
        }
    }

    /**
     * Cleared once a load-more page comes back empty, which stops the scroll listener. Reset by a
     * new query or filter.
     */
    var keepLoading = true

    /**
     * A first page (isLoadingMore false) clears listSection even if its data is null. A later page
     * with null or empty data sets keepLoading to false and adds nothing. Otherwise its items are
     * appended after the rows already shown.
     */
    private fun renderList(it: ProductPojoResponse, isLoadingMore: Boolean = false) {
        if (!isLoadingMore)
            listSection.clear()
        else {
            if (it.data.isNullOrEmpty()) {
                keepLoading = false
            }
        }

        it.data?.let { it1 -> listSection.addAll(it1) }
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()
        // Two vertical spans; adapter.spanCount matches so the item decoration lays out the same
        // columns.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter.spanCount = 2
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(adapter.getItemDecoration())

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e("TAG", "onScrolled: scrolled")

                // The cast fails if the layout manager is changed to another type.
                val lm = recyclerView.layoutManager as StaggeredGridLayoutManager?

                val lastVisibleItemPositions = lm!!.findLastVisibleItemPositions(null)
                val totalItemCount = lm.itemCount
                // With two spans this returns one position per column, and the larger one is used.
                val lastVisibleItem = getLastVisibleItem(lastVisibleItemPositions)
                // With 20 items and last visible positions [18, 19], 19 + 1 >= 20, so the end
                // counts as reached.
                val endHasBeenReached = lastVisibleItem + 1 >= totalItemCount

                // totalItemCount > 0 keeps an empty grid from asking for page 2 before page 1 has
                // arrived.
                if (totalItemCount > 0 && endHasBeenReached && !isLoading && keepLoading) {
                    Log.e(
                        "TAG",
                        "onScrolled: loading more..."
                    )
                    loadMoreItems()
                }
            }

            // Index 0 always seeds max, and later columns replace it only when larger. [7, 9, 8]
            // gives 9, and an empty array gives 0.
            private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
                var max = 0
                for (i in lastVisibleItemPositions.indices) {
                    if (i == 0 || lastVisibleItemPositions[i] > max) {
                        max = lastVisibleItemPositions[i]
                    }
                }

                return max
            }

            private fun loadMoreItems() {
                // Set before the request so later scroll events in the same gesture are skipped.
                isLoading = true
                // The next page uses the text now in the SearchView, not the query that filled the
                // current list.
                _PAGE_NUMBER++
                createObjectAndStartSearchRequest(
                    binding.search.query.toString(),
                    true
                )
            }
        })
        adapter.setSectionExpansionMode(Mode.NONE)
        // listSection is created here, so setupAdapter must run before renderList or
        // checkVisibility.
        listSection = ListSection()
        listSection.setOnItemClickListener { _, `object` ->
            lifecycleScope.launch {
                hideKeyboard()
                // Gives the keyboard time to close before the details screen opens. The tapped
                // item travels as JSON under PRODUCT_ITEM.
                delay(600)
                val dataManager = Bundle()
                dataManager.putString("PRODUCT_ITEM", Gson().toJson(`object`))
                navigateToAddBackStack(
                    baseActivity?.supportFragmentManager, ProductDetailsFragment(), dataManager
                )
            }
        }
        // The fragment itself is the listener that ProductBinder's cells call back for cart and
        // detail taps.
        adapter.registerItemBinders(ProductBinder(this, true))
        adapter.addSection(listSection)
    }

    lateinit var listSection: ListSection<DataItem>
    var inputSheet: InputSheet? = null
    /**
     * Each input is read by its key. Blank optional fields fall back to "n/a" or "0". If
     * select_image is ticked, saving waits for the image pick and productRequest keeps the request
     * until then.
     */
    private fun openProductRequestSheet() {
        inputSheet = InputSheet().build(requireContext()) {
            style(SheetStyle.BOTTOM_SHEET)
            title("Request Product")
            titleColorRes(R.color.grey_800)
            onNegative("Cancel") {
                dismiss()
            }
            onPositive("Submit") { it ->
                try {
                    productRequest = ProductRequest()
                    productRequest!!.medicineName = it.getString("product_name", "n/a")
                    productRequest!!.description = it.getString("description", "n/a")
                    productRequest!!.strength = it.getString("strength", "n/a")
                    // Any exception in this block, such as a quantity that does not parse, ends
                    // the submit without saving or showing a message.
                    productRequest!!.quantity = it.getString("quantity", "0").toInt()
                    productRequest!!.clientId = viewModel.dataManager.clientId
                    val selectImage = it.getBoolean("select_image")

                    // The request is saved later by onFilePicked, after permission is granted and
                    // a picture is picked.
                    if (selectImage) {
                        //show picker
                        selectProductRequestImage()
                    } else {
                        saveProductRequest(null, productRequest!!)
                    }

                } catch (ex: Exception) {

                }
            }
            with(
                InputCheckBox("select_image") {
                    text("Upload Image")
                    label("Product Image")
                }
            )
            with(
                InputEditText("product_name") {
                    required()
                    // Prefilled with the current search text, so a search with no results can be
                    // turned straight into a request.
                    defaultValue(binding.search.query.toString())
                    label("Product Name")
                    inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                }
            )
            with(
                InputEditText("description") {
                    label("Brand")
                    inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                }
            )
            with(
                InputEditText("strength") {
                    required()
                    label("Strength/Size")
                    inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                }
            )
            with(
                InputEditText("quantity") {
                    required()
                    // Empty text passes here and is left to required(). "3" passes. "0", "-2" and
                    // text that is not a number (read as 0) fail.
                    validationListener { it ->
                        if (it != null && it.isNotEmpty())
                            if ((it.toString().toIntOrNull() ?: 0) <= 0)
                                ValidationResult(
                                    false, "Quantity cannot be less than one(1)"
                                )
                            else
                                ValidationResult(true)
                        else ValidationResult(true)
                    }
                    label("Quantity")
                    inputType(InputType.TYPE_CLASS_NUMBER)
                }
            )
        }

        inputSheet?.show()
    }

    private fun setupFilterSheet() {
        lifecycleScope.launch {
            // Every Brand and Category row is loaded off the main thread. The sheet is created
            // only after both reads finish.
            brandList = withContext(Dispatchers.IO) {
                viewModel.repository
                SQLite.select().from(Brand::class.java).queryList()
            }

            categoryList = withContext(Dispatchers.IO) {
                viewModel.repository
                SQLite.select().from(Category::class.java).queryList()
            }
            sheet = ProductFilterSheet()
            sheet!!.setClickListener(this@ExploreFragment)
            sheet!!.setItem(filterType, searchId, categoryList, brandList)
        }
        binding.filterFab.setOnClickListener {
            // Does nothing until sheet exists; see showFilterSheet.
            showFilterSheet()
        }
    }

    private fun showFilterSheet() {
        // Skipped while the sheet is already showing. The current filterType, searchId and lists
        // are handed in again so the sheet shows the active filter.
        if (sheet != null && !sheet!!.isVisible) {
            sheet!!.setItem(filterType, searchId, categoryList, brandList)
            sheet!!.show(requireContext()) {
                onDismiss {
                    binding.filterFab.isEnabled = true
                }
                onCancel {
                    binding.filterFab.isEnabled = true
                }
                // Not cancelable, so the sheet closes through its own actions or hideFilterSheet.
                setCancelable(false)
                style(SheetStyle.BOTTOM_SHEET)
                cornerRadius(25f)
            }
        }
    }

    private fun hideFilterSheet() {
        sheet?.dismiss()
    }

    /**
     * EasyPermissions calls this method again once the permissions for this request code are
     * granted. requestPermissions uses the same code.
     */
    @AfterPermissionGranted(CreditBuyerSignupSheet.RC_CALL_APP_PERM)
    private fun selectProductRequestImage() {
        if (!EasyPermissions.hasPermissions(
                requireContext(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Nothing is picked yet. The pick starts after the grant through the annotation above.
            requestPermissions()
            return
        }
        pickFile()
    }

    private fun pickFile() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        val pickIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        pickIntent.type = "image/*"
        // Only galleryIntent goes into the chooser. Request code 42 is matched in
        // onActivityResult.
        val chooserIntent = Intent.createChooser(
            galleryIntent,
            "Select Image"
        )
        chooserIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        startActivityForResult(chooserIntent, 42)
    }

    private fun requestPermissions() {
        try {
            EasyPermissions.requestPermissions(
                this,
                "This app needs access to your camera and storage so you can take pictures and upload your documents",
                CreditBuyerSignupSheet.RC_CALL_APP_PERM,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onFilePicked(filePath: String) {
        // Depends on the productRequest stored at Submit. The picked content URI string is passed
        // as filePath.
        if (productRequest != null)
            saveProductRequest(filePath, productRequest!!)
        else {
            context?.let { ctx ->
                showErrorToast(
                    ctx, "Product request could not be saved. Kindly try again later"
                )
            }
        }
    }

    private fun setupButtonShadow() {
        val renderScript = RenderScriptProvider(requireContext())
        binding.spaceShadowProceed.setBlurScript(RenderScriptBlur(renderScript))
    }

    internal fun gotToCart() {
        Constants.changeHeading?.change(false, getString(R.string.header_nav_cart))
        navigateToAddBackStack(baseActivity?.supportFragmentManager, CartFragment())
    }

    /**
     * Slides the added-to-cart panel in or out from the bottom. When hiding with goToCart, it
     * waits 300 ms, runs a second 300 ms hide, waits another 300 ms and then opens the cart, about
     * 600 ms in all.
     */
    private fun toggle(show: Boolean, goToCart: Boolean = false, duration: Long = 600) {
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = duration
        transition.addTarget(R.id.added_to_cart_layout)
        TransitionManager.beginDelayedTransition(binding.productContainer, transition)
        if (show.not()) {
            binding.addedToCartLayout.visibility = View.GONE
        } else {
            binding.addedToCartLayout.visibility = View.VISIBLE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            if (show.not() && goToCart) {
                delay(300)
                toggle(false, false, 300)
                delay(300)
                gotToCart()
            }
        }
    }

    private fun saveProductRequest(filePath: String?, productRequest: ProductRequest) {
        viewModel.saveProductRequest(filePath, productRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 42 with non-null data is handled.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == 42) {
                if (data != null) {
                    try {
                        // Keep read access to the picked image
                        if (data.data != null && baseActivity != null && baseActivity?.contentResolver != null) baseActivity!!.contentResolver.takePersistableUriPermission(
                            data.data!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    } catch (e: Exception) {
                        // A failure to persist the permission is only logged, and the URI is still
                        // passed on.
                        e.printStackTrace()
                    }
                    onFilePicked(data.data.toString())
                }
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result to EasyPermissions is what triggers the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    companion object {
        private const val TAG = "ExploreFragment"
        const val PRODUCT_SEARCH_KEY = "PRODUCT_SEARCH_KEY"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ExploreFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    private fun showNoInternetLayout() {
        // The no-internet image replaces the empty image inside the shared emptyLayout.
        binding.emptyImage.setGone()
        binding.noInternetImage.setVisible()
        binding.emptyLayout.setVisible()
        binding.recyclerView.setGone()
    }

    private fun hideNoInternetLayout() {
        binding.emptyImage.setGone()
        binding.noInternetImage.setGone()
        binding.emptyLayout.setGone()
        binding.recyclerView.setVisible()
    }

    private fun showEmptyList() {
        binding.emptyImage.setVisible()
        binding.noInternetImage.setGone()
        binding.recyclerView.setGone()
        binding.emptyLayout.setVisible()
        // The request button appears only when a search produced no results, not when the list is
        // empty with no query.
        if (binding.search.query.toString().isNotEmpty()) {
            binding.productRequestButton.setVisible()
        } else {
            binding.productRequestButton.setGone()
        }
    }

    private fun showRecyclerView() {
        binding.emptyLayout.setGone()
        binding.recyclerView.setVisible()
    }

    /**
     * Runs after every load or failure. A non-empty section shows the grid, otherwise the empty
     * state.
     */
    private fun checkVisibility() {
        if (listSection.size() > 0) {
            binding.progressLayout.setGone()
            showRecyclerView()
        } else {
            showEmptyList()
        }
    }

    /**
     * A null id becomes 0. Paging and keepLoading are reset, and the new search is sent with an
     * empty search_param whatever the SearchView holds. The label text is set even for EMPTY,
     * where its layout is hidden.
     */
    override fun onFilterClickListener(
        filterType: ProductSearchFilter,
        id: Int?,
        description: String
    ) {
        this.filterType = filterType
        searchId = id ?: 0
        _PAGE_NUMBER = 1
        keepLoading = true
        if (filterType == ProductSearchFilter.EMPTY) {
            binding.filteringByLayout.setGone()
        } else {
            binding.filteringByLayout.setVisible()
        }
        binding.filteringBy.text = String.format("Filtering by: %s", description)
        createObjectAndStartSearchRequest("", false)
        hideFilterSheet()
    }

    override fun onProductCartSelected(product: DataItem?, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            product?.let {
                // On success the added-to-cart panel slides in; on failure a toast names the
                // product.
                val added = viewModel.addProductToCart(product)
                if (added)
                    toggle(true)
                else {
                    context?.let { ctx ->
                        showErrorToast(
                            ctx, "Failed to add ${product.product_name} to cart"
                        )
                    }
                }
            }
            // Whatever the outcome, the cell's loading flag is cleared and after 300 ms the item
            // is set back at its position so the cell redraws.
            product?.isLoading = false
            delay(300)
            listSection.set(position, product)
        }
    }

    override fun onProductSelected(product: DataItem?) {
        lifecycleScope.launch {
            val dataManager = Bundle()
            hideKeyboard()
            delay(200)
            // A null product is replaced by an empty DataItem so the details screen always
            // receives JSON.
            dataManager.putString("PRODUCT_ITEM", Gson().toJson(product ?: DataItem()))
            navigateToAddBackStack(
                baseActivity?.supportFragmentManager, ProductDetailsFragment(), dataManager
            )
        }
    }

    override fun onSeeAllProductsClicked() {
        
    }

}
