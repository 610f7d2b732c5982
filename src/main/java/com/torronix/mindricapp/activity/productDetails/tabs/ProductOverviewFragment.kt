/*
 * Shows one product's overview tab, with its name, HTML description and read-more button, price,
 * quarter-step rating and image carousel, all read from the DataItem handed in through
 * setProductItem. That item has to be supplied before setUp fills the views, or an empty DataItem
 * is shown. Add-to-cart calls ProductViewModel inside the view lifecycle scope and, on success,
 * slides an added-to-cart panel up from the bottom. The panel's buttons either hide it and pop
 * back, or slide it away and then open CartFragment. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.torronix.mindricapp.activity.productDetails.tabs

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.bottomnav.CartFragment
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.viewmodel.ProductViewModel
import com.torronix.mindricapp.databinding.FragmentProductOverviewBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.fromHtml
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setInvisible
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class ProductOverviewFragment : BaseFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the product code.
         */
        const val PRODUCT_CODE = "PRODUCT_CODE"

        @JvmStatic
        fun newInstance(productCode: Int = 0) =
            ProductOverviewFragment().apply {
                arguments = Bundle().apply {
                    putInt(PRODUCT_CODE, productCode)
                }
            }
    }

    /**
     * Starts empty and is replaced by setProductItem; the views, the carousel, the rating refresh
     * and add-to-cart all read it.
     */
    private var productItem: DataItem = DataItem()

    private var _binding: FragmentProductOverviewBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var timerForShimmerStop: CountDownTimer? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the factory has already been injected in onCreateView before first use; the model
     * comes straight from the factory rather than through a ViewModelProvider, so it is not kept
     * in a ViewModelStore.
     */
    private val viewModel: ProductViewModel by lazy {
        viewModelFactory.create(ProductViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProductOverviewBinding.inflate(inflater, container, false)
        // Injection must happen here, before setUp and before anything touches viewModel.
        getActivityComponent()?.inject(this@ProductOverviewFragment)
        return binding.root
    }

    /**
     * Only stores the item and does not redraw, so after setUp it affects add-to-cart and the
     * rating refresh in onResume but not the name, price or carousel.
     */
    fun setProductItem(product: DataItem) {
        productItem = product
    }

    override fun setUp(view: View) {
        setupButtonShadow()
        setupProductCarousel()
        setProductDetails()

        binding.addToCart.setOnClickListener {
            // Swapping the button for the spinner blocks repeat taps while the request runs.
            binding.addToCart.setInvisible()
            binding.addCartProgressBar.setVisible()

            viewLifecycleOwner.lifecycleScope.launch {
                delay(800)
                // The picker's progress is passed as the quantity; true slides the panel in, false
                // shows an error toast, and in both cases the button comes back.
                if (viewModel.addProductToCart(productItem, binding.ticketCountNumberPicker.progress)) {
                    toggle(true)
                } else {
                    context?.let { showErrorToast(it, "Failed to add ${productItem.product_name} to cart") }
                }
                binding.addCartProgressBar.setGone()
                binding.addToCart.setVisible()
            }
        }

        binding.readMoreButton.setOnClickListener {
            binding.productDescription.toggle()
        }

        binding.proceedCheckoutBtn.setOnClickListener {
            // Hides the panel and then navigates to the cart once the slide-out delays have
            // passed.
            toggle(false, true)
        }
        binding.continueShoppingButton.setOnClickListener {
            toggle(false)
            justPop(baseActivity?.supportFragmentManager)
        }
    }


    internal fun gotToCart() {
        // changeHeading may be null, in which case the header is left as it is and the cart is
        // still pushed.
        Constants.changeHeading?.change(false, getString(R.string.header_nav_cart))
        navigateToAddBackStack(baseActivity?.supportFragmentManager, CartFragment())
    }

    /**
     * With show = true, only added_to_cart_layout slides in from the bottom over 600 ms. With show
     * = false and goToCart = true, the panel is hidden at once, re-hidden after 300 ms with a 350
     * ms slide, and the cart opens 400 ms later, about 700 ms after the tap. The inner call passes
     * goToCart = false, so it does not recurse again.
     */
    private fun toggle(show: Boolean, goToCart: Boolean = false, duration: Long=600) {
        TransitionManager.beginDelayedTransition(binding.productContainer, Slide(Gravity.BOTTOM).apply {
            this.duration = duration
            this.addTarget(R.id.added_to_cart_layout)
        })
        binding.addedToCartLayout.visibility = if (show) View.VISIBLE else View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            // When leaving for checkout, let the panel slide away before opening the cart
            if (!show && goToCart) {
                delay(300)
                toggle(false, duration=350)
                delay(400)
                gotToCart()
            }
        }
    }

    private fun setupButtonShadow() {

        // A single provider is shared by both blur scripts.
        val renderScript = RenderScriptProvider(requireContext())

        binding.spaceShadow.setBlurScript(RenderScriptBlur(renderScript))
        binding.spaceShadowProceed.setBlurScript(RenderScriptBlur(renderScript))
    }


    private fun setProductDetails() {
        binding.productName.text = productItem.product_name
        // A null description becomes empty text; the HTML is flattened to plain text.
        binding.productDescription.originalText = fromHtml(productItem.product_description ?: "").toString()
        binding.productPrice.setAmount(productItem.priceForAllClients?.toFloat() ?: 0f)
        val userRating: MaterialRatingBar = binding.userRating
        // A quarter-star step rounds ratings, so 3.7 × 4 = 14.8 rounds to 15 and shows as 3.75
        // stars. setIsIndicator makes the bar read-only.
        userRating.stepSize = 1.0f / 4
        userRating.rating = productItem.rating?.toFloat() ?: 0f
        userRating.setIsIndicator(true)
        // Posting waits until the text is laid out. If the laid-out text differs from the full
        // plain description (case ignored), only part is shown and read-more appears; otherwise
        // the button becomes invisible but keeps its space. With no layout yet, the XML visibility
        // stays.
        binding.productDescription.post {
            try {
                val layoutText = binding.productDescription.layout?.text ?: return@post
                binding.readMoreButton.visibility = if (!layoutText.toString()
                        .equals(fromHtml(productItem.product_description ?: "").toString(), true)
                ) View.VISIBLE else View.INVISIBLE
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    private fun refreshRating() {
        val userRating: MaterialRatingBar = binding.userRating
        userRating.stepSize = 1.0f / 4
        userRating.rating = productItem.rating?.toFloat() ?: 0f
        userRating.setIsIndicator(true)
    }

    /**
     * Reapplies the rating on each resume so that a later setProductItem shows up.
     */
    override fun onResume() {
        refreshRating()
        super.onResume()
    }


    private fun setupProductCarousel() {
        binding.productImageCarousel.registerLifecycle(lifecycle)
        binding.productImageCarousel.imagePlaceholder = ResourcesCompat.getDrawable(
            resources, R.drawable.torronix_logo_shadow, null
        )

        binding.productImageCarousel.setCarouselListener(object : CarouselListener {
            override fun onClick(position: Int, carouselItem: CarouselItem) {
                AndroidUtils.openViewer(requireContext(), mutableListOf(carouselItem.imageUrl.toString()))
            }
            override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding? {
                return null
            }
            override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {
            }
        })
        binding.productImageCarousel.setIndicator(binding.customIndicator)
        setProductCarouselData()
    }

    private fun setProductCarouselData() {
        val items = ArrayList<CarouselItem>()
        // With no images at all, a single local drawable stands in.
        if (productItem.images.isNullOrEmpty()) {
            items.add(CarouselItem(R.drawable.torronix))
        } else {
            val images = productItem.images.orEmpty()
            for (i in images.indices) {
                // Blank entries are skipped, but captions use the original index and full list
                // size: with three images where the second is blank, the captions read "1 of 3"
                // and "3 of 3".
                if (!images[i]?.image.isNullOrEmpty()) {
                    // Image paths are relative and are prefixed with BASE_URL.
                    items.add(CarouselItem(imageUrl = Constants.BASE_URL + images[i]?.image.orEmpty(),
                        caption = "${i + 1} of ${productItem.images?.size}"))
                }
            }
        }
        binding.productImageCarousel.setData(items)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; the instance itself can
        // outlive it.
        _binding = null
        timerForShimmerStop?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        timerForShimmerStop?.cancel()
    }
}
