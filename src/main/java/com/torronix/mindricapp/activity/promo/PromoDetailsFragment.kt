/*
 * Shows the products of one promotion in a two-column staggered grid under a header built from the
 * promo description, and lets the user open a product or add it to the cart. The promo name,
 * description and ID come from the arguments read in onCreate. setUp then observes the view
 * model's product list, builds the adapter and requests the promo images and the first page of
 * products. Each list emission switches between the progress, empty and list layouts. A successful
 * add to cart slides in a confirmation panel whose buttons either hide it or hide it and open the
 * cart.
 */
package com.torronix.mindricapp.activity.promo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.Slide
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
import com.torronix.mindricapp.data.viewmodel.PromoViewModel
import com.torronix.mindricapp.databinding.FragmentPromoDetailsBinding
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PromoDetailsFragment : BaseFragment(), HomeProductAdapter.ProductListener,
    CategoryHeaderItemBinder.CategoryHeaderListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws outside the
     * view's lifetime.
     */
    private var _binding: FragmentPromoDetailsBinding? = null

    private val binding: FragmentPromoDetailsBinding
        get() = _binding!!
    private lateinit var adapter: MultiViewAdapter
    /**
     * Assigned in setupAdapter; holds the product rows shown under the header and receives each
     * list emission.
     */
    lateinit var listSection: ListSection<DataItem>

    private var promoID: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built straight from the injected factory on first access, so it must not be read before
     * injection in onCreateView.
     */
    internal val viewModel by lazy {
        viewModelFactory.create(PromoViewModel::class.java)
    }

    /**
     * Sent with the product request; this fragment only ever requests page 1 with 25 items.
     */
    var _PAGE_NUMBER = 1
    var _PAGE_LIMIT = 25

    var promoName = "";
    var promoDesc = "";

    companion object {
        const val PROMO_NAME = "PROMO_NAME"
        const val PROMO_ID = "PROMO_ID"
        const val PROMO_DESC = "PROMO_DESC"
        const val PRODUCT_ITEM = "PRODUCT_ITEM"

        @JvmStatic
        fun newInstance(): PromoDetailsFragment {
            return PromoDetailsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to the name "Promo", an empty description and a null ID.
        arguments?.let { bundle ->
            promoName = bundle.getString(PROMO_NAME) ?: "Promo"
            promoDesc = bundle.getString(PROMO_DESC) ?: ""
            promoID = bundle.getString(PROMO_ID)

            setCurrentScreen(false, promoName)
            Constants.changeHeading?.change(false, promoName)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromoDetailsBinding.inflate(inflater, container, false)
        // Injection runs before setUp, which needs the factory for viewModel.
        getActivityComponent()?.inject(this)
        return binding.root
    }

    private fun hideProgressLayout() {
        binding.progressLayout.setGone()
        binding.animationView.pauseAnimation()
    }

    private fun showProgressLayout() {
        binding.emptyView.setGone()
        binding.promoListLayout.setGone()
        binding.animationView.playAnimation()
        binding.animationView.setVisible()
        binding.progressLayout.setVisible()
    }

    /**
     * The progress container is reused to host the empty view, with the animation hidden.
     */
    private fun showEmptyLayout() {
        binding.promoListLayout.setGone()
        if (binding.animationView.isAnimating) {
            binding.animationView.pauseAnimation()
        }
        binding.animationView.setGone()
        binding.emptyView.setVisible()
        binding.progressLayout.setVisible()
    }

    private fun hideEmptyLayout() {
        binding.animationView.setGone()
        if (binding.animationView.isAnimating) {
            binding.animationView.pauseAnimation()
        }
        binding.emptyView.setGone()
        binding.progressLayout.setGone()
        binding.promoListLayout.setVisible()
    }

    override fun setUp(view: View) {
        setupButtonShadow()
        // A null or empty list shows the empty layout; otherwise the section contents are replaced
        // with the new list.
        viewModel.promoProductList.observe(viewLifecycleOwner) {
            hideProgressLayout()

            if (!it.isNullOrEmpty()) {
                listSection.set(it)
                hideEmptyLayout()
            } else {
                showEmptyLayout()
            }

        }
        setupHeaderData()
        setupAdapter()

        binding.proceedCheckoutBtn.setOnClickListener {
            toggle(false, true)
        }

        binding.continueShoppingButton.setOnClickListener {
            toggle(false)
        }

        // Only an empty string stops here; a null ID still launches, sending 0 to the image
        // request and skipping the product request through let.
        if (promoID?.isEmpty() == true) return

        lifecycleScope.launch {
            viewModel.retrievePromoImageList(promoID?.toInt() ?: 0)

            showProgressLayout()

            promoID?.let { viewModel.retrievePromoProductList(_PAGE_NUMBER, _PAGE_LIMIT, it.toInt()) }
        }

    }

    /**
     * A null or empty ID shows a toast and pops this fragment.
     */
    private fun setupHeaderData() {
        if (promoID.isNullOrEmpty()) {
            context?.showErrorToast("Promo unavailable")
            navigateBack()
            return
        }
    }

    private fun navigateBack() {
        justPop(baseActivity?.supportFragmentManager)
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()

        // Two vertical spans, matched by the adapter's span count so headers and items lay out
        // against the same grid.
        val layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter.setSpanCount(2)

        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)
        binding.recyclerView.adapter = adapter

        adapter.sectionExpansionMode = Mode.NONE
        listSection = ListSection()

        // The clicked item is passed to the details screen as JSON under PRODUCT_ITEM.
        listSection.setOnItemClickListener { i, item ->

            val intent = Bundle()
            intent.putString(PRODUCT_ITEM, Gson().toJson(item))

            navigateToAddBackStack(
                baseActivity?.supportFragmentManager,
                ProductDetailsFragment(),
                intent
            )
        }

        // The header text is the description read in onCreate, empty when none was passed.
        val headerSection = HeaderSection(Header(promoDesc))

        headerSection.addSection(listSection)

        headerSection.selectionMode = Mode.SINGLE

        adapter.registerItemBinders(
            ProductBinder(this, isStaggered = true),
            CategoryHeaderItemBinder(this, 1)
        )

        adapter.addSection(headerSection)
    }

    private fun setupButtonShadow() {
        binding.spaceShadowProceed.setBlurScript(
            RenderScriptBlur(
                RenderScriptProvider(requireContext())
            )
        )
    }

    internal fun gotToCart() {
        Constants.changeHeading?.change(false, getString(R.string.header_nav_cart))
        navigateToAddBackStack(
            baseActivity?.supportFragmentManager, CartFragment()
        )
    }

    /**
     * Runs a bottom slide transition on the added-to-cart panel, then sets its visibility. When
     * hiding with goToCart, it waits 300 ms, hides again with a 300 ms slide and waits another 300
     * ms before opening the cart, so navigation comes about 600 ms after the tap. The nested call
     * has goToCart false, so its own coroutine does nothing.
     */
    private fun toggle(toShow: Boolean, goToCart: Boolean = false, duration: Long = 600) {
        TransitionManager.beginDelayedTransition(
            binding.productContainer,
            Slide(Gravity.BOTTOM).also {
                it.duration = duration
                it.addTarget(R.id.added_to_cart_layout)
            }
        )

        binding.addedToCartLayout.isVisible = toShow

        // Scoped to the view lifecycle, so the delayed cart navigation is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!toShow && goToCart) {
                delay(300)
                toggle(false, duration = 300)
                delay(300)
            }
            if (!toShow && goToCart) {
                gotToCart()
            }
        }


    }

    /**
     * Adds the product through the view model, then shows the panel on success or a toast on
     * failure. It then clears the loading flag, waits 300 ms and writes the product back into the
     * section so its row rebinds. A null product skips the add and the write-back stores null.
     */
    override fun onProductCartSelected(product: DataItem?, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            product?.let {
                val success = viewModel.addProductToCart(it)

                if (success) {
                    toggle(true)
                } else {
                    context?.showErrorToast("Failed to add ${product.product_name} to cart")
                }
            }

            product?.isLoading = false

            delay(300)

            try {
                // The reported position is one ahead of the list section's index
                listSection[position-1] = product
            } catch (e: Exception) {
                // Any failure, such as an index out of range, is only printed, so the list stays
                // unchanged.
                e.printStackTrace()
            }


        }

    }

    override fun onProductSelected(product: DataItem?) {
        lifecycleScope.launch {

            val intent = Bundle()
            // A null product opens the details screen with the JSON of an empty DataItem.
            intent.putString(PRODUCT_ITEM, Gson().toJson(product ?: DataItem()))

            navigateToAddBackStack(
                baseActivity?.supportFragmentManager,
                ProductDetailsFragment(),
                intent
            )
        }
    }

    /**
     * Shows the full description in a dialog titled with the promo name.
     */
    override fun onReadMore(description: String) {
        InfoSheet().show(requireContext()) {
            style(SheetStyle.DIALOG)
            title(promoName)
            content(description)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Required by the header listener; this screen takes no action.
     */
    override fun onSeeAllProductsClicked() {

    }
}
