package com.torronix.mindricapp.activity.productDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torronix.mindricapp.activity.productDetails.tabs.ProductDescriptionFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductOverviewFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductRecommendationsFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductReviewFragment
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.viewmodel.ProductViewModel
import com.torronix.mindricapp.databinding.FragmentProductDetailsBinding
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import javax.inject.Inject

/**
 * A product's tabs: Overview, Feedback, Description and Recommended Products. The product comes
 * as Gson JSON of a DataItem under PRODUCT_ITEM, or by id (newInstance), fetched from the server.
 */
class ProductDetailsFragment : BaseFragment() {

    companion object {
        const val PRODUCT_ITEM = "PRODUCT_ITEM"
        const val PRODUCT_ID = "PRODUCT_ID"

        @JvmStatic
        fun newInstance(productId: Int) = ProductDetailsFragment().apply {
            arguments = Bundle().apply { putInt(PRODUCT_ID, productId) }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so it is built after the inject call in onCreateView.
     */
    private val viewModel: ProductViewModel by lazy {
        viewModelFactory.create(ProductViewModel::class.java)
    }

    private var _binding: FragmentProductDetailsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var productItem: DataItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productItem = arguments?.getString(PRODUCT_ITEM)?.let { Gson().fromJson(it, DataItem::class.java) }
        setHeading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        getActivityComponent()?.inject(this)
        return binding.root
    }

    override fun setUp(view: View) {
        val product = productItem
        if (product != null) {
            setHeading()
            setupTabs(product)
            return
        }
        // Opened by id: the tabs are built once the product arrives; null means it was not found.
        binding.shimmerLayout.setVisible()
        binding.shimmerLayout.startShimmer()
        viewModel.singleProduct.observe(viewLifecycleOwner) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.setGone()
            if (it != null) {
                productItem = it
                setHeading()
                setupTabs(it)
            } else {
                context?.showErrorToast("Product unavailable")
                justPop(parentFragmentManager)
            }
        }
        viewModel.retrieveSingleProduct(arguments?.getInt(PRODUCT_ID) ?: 0)
    }

    private fun setHeading() {
        val heading = productItem?.product_name ?: ""
        setCurrentScreen(false, heading)
        Constants.changeHeading?.change(false, heading)
    }

    /**
     * Each details screen gets tab fragments of its own, since a fragment can sit in one pager
     * only, and a product opened from the Recommended tab stacks a second details screen.
     */
    private fun setupTabs(product: DataItem) {
        TabScreen.OVERVIEW.fragment = ProductOverviewFragment().apply { setProductItem(product) }
        TabScreen.FEEDBACK.fragment = ProductReviewFragment().apply { setProductItem(product) }
        TabScreen.DESCRIPTION.fragment = ProductDescriptionFragment().apply { setProductItem(product) }
        TabScreen.RECOMMENDATION.fragment = ProductRecommendationsFragment().apply { setProductItem(product) }

        val adapter = ProductDetailsAdapter(childFragmentManager)
        adapter.setItems(TabScreen.values().toList())
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
