/*
 * Shows a product's rating summary, a per-star breakdown, star filter chips and a list of reviews.
 * setUp reads the DataItem passed to setProductItem, so that call must come before setUp or the
 * screen shows an empty item's defaults. A coroutine counts reviews per star into a five-slot
 * array, ordered from five stars down to one, and that array drives both the chips and the bar
 * widget. Picking a chip sends a mode to the view model, and each list it emits on
 * reviewListSharedFlow replaces the contents of the list section.
 */
package com.torronix.mindricapp.activity.productDetails.tabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.RatingReviewBinder
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.local.ReviewsItem
import com.torronix.mindricapp.data.viewmodel.ProductViewModel
import com.torronix.mindricapp.databinding.FragmentProductReviewsBinding
import com.torronix.mindricapp.di.component.ActivityComponent
import com.torronix.mindricapp.utils.CommonUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter

/**
 * @category Fragment
 * @package com.torronix.mindricapp.activity.productDetails.tabs
 * @name ProductReviewFragment
 * @description ProductReviewFragment contains the logic related to the Product Rating and Review Screen.
 */
class ProductReviewFragment : BaseFragment() {

    private var _binding: FragmentProductReviewsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is first read after onCreateView has injected it.
     */
    private val viewModel: ProductViewModel by lazy {
        viewModelFactory.create(ProductViewModel::class.java)
    }

    private lateinit var adapter: MultiViewAdapter
    /**
     * Starts as an empty item, so setUp still runs when no product was assigned.
     */
    private var productItem: DataItem = DataItem()
    private lateinit var listSection: ListSection<ReviewsItem>

    /**
     * Cleared whenever a new product is assigned.
     */
    var refreshed: Boolean = false
    /**
     * Star counts with five stars first, e.g. [2.0, 0.0, 1.0, 0.0, 0.0] for two five-star reviews
     * and one three-star review.
     */
    var ratingActualValues: DoubleArray = doubleArrayOf()

    fun setProductItem(product: DataItem) {
        productItem = product
        refreshed = false
    }

    companion object {
        const val PRODUCT_CODE = "PRODUCT_CODE"

        @JvmStatic
        fun newInstance(productCode: Int = 0): ProductReviewFragment {
            val fragment = ProductReviewFragment()
            val args = Bundle()
            args.putInt(PRODUCT_CODE, productCode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProductReviewsBinding.inflate(inflater, container, false)
        val activityComponent: ActivityComponent? = getActivityComponent()
        // Injection must happen before viewModel is first used, because its lazy initialiser reads
        // viewModelFactory.
        activityComponent?.inject(this)

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun setUp(view: View) {
        // The rating total is the number of reviews, not a separate count field.
        val ratingCount = productItem.reviews?.size ?: 0

        binding.overallRating.text = productItem.rating?.toString() ?: "0"
        binding.totalNumberRatings.text = resources.getQuantityString(R.plurals.product_rating, ratingCount, CommonUtils.formatNumber(ratingCount))

        binding.productRatingBar.forceLayout()
        // Lets the read-only bar show the product rating in quarter-star steps.
        binding.productRatingBar.stepSize = 0.25f
        binding.productRatingBar.rating = productItem.rating?.toFloat() ?: 0f
        binding.productRatingBar.setIsIndicator(true)

        // Counting runs on the IO dispatcher, and the chip and bar updates run after it resumes on
        // this scope.
        lifecycleScope.launch {
            ratingActualValues = processRatersFromReviewList(productItem.reviews, ratingCount)
            setupStarFilterLayout(ratingCount, ratingActualValues)
            setRatingInRatingReview(ratingCount, ratingActualValues)
            // The listener is attached only after the chips are built. indices.last() is the id of
            // the most recently listed checked chip, and its tag is 0 for All or 1 to 5 for a star
            // level.
            binding.filterByChipGroup.setOnCheckedStateChangeListener { _, indices ->
                val chip: Chip? = binding.filterByChipGroup.findViewById(indices.last())
               filterReviewsBy( chip?.tag as Int)
            }
        }

        // listSection must exist before setReviewList runs, and before any filter result is
        // collected.
        setupAdapter()
        setReviewList(productItem.reviews)

        // Tied to the view lifecycle. collectLatest drops an unfinished update when a newer
        // filtered list arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.reviewListSharedFlow.collectLatest {
                setReviewList(it)
            }
        }
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)

        listSection = ListSection()

        adapter.registerItemBinders(RatingReviewBinder())
        adapter.addSection(listSection)
    }

    internal fun setReviewList(reviewList: List<ReviewsItem>?) {
        // A null list clears the section.
        listSection.set(reviewList ?: arrayListOf())
    }

    private fun filterReviewsBy(mode: Int) {
        // Always filters the full review list of the product, not the list currently shown, so
        // switching chips starts from the same source.
        viewModel.filterList(productItem.reviews, mode)
    }

    private suspend fun processRatersFromReviewList(reviewsItem: List<ReviewsItem>?, ratingCount: Int): DoubleArray {
        var fiveStarRaters = 0.0
        var fourStarRaters = 0.0
        var threeStarRaters = 0.0
        var twoStarRaters = 0.0
        var oneStarRaters = 0.0

        return withContext(Dispatchers.IO) {
            // Resets the field so the result is built from an empty array.
            ratingActualValues = doubleArrayOf()
            if (!reviewsItem.isNullOrEmpty() && ratingCount > 0) {
                reviewsItem.forEach {
                    // A rating is cut down to an integer, so 4.7 counts as 4. A null rating
                    // becomes 0, and any value outside 1 to 5 is not counted.
                    when (it.rating?.toInt() ?: 0) {
                        5 -> fiveStarRaters++
                        4 -> fourStarRaters++
                        3 -> threeStarRaters++
                        2 -> twoStarRaters++
                        1 -> oneStarRaters++
                    }
                }
            }
            // The order is five, four, three, two, one; ratings 5, 5 and 3 give [2, 0, 1, 0, 0].
            return@withContext ratingActualValues.plus(fiveStarRaters)
                .plus(fourStarRaters)
                .plus(threeStarRaters)
                .plus(twoStarRaters)
                .plus(oneStarRaters)
        }
    }

    override fun onDestroyView() {
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    private fun setupStarFilterLayout(ratingCount: Int, ratingValues: DoubleArray) {
        if (ratingCount > 0) {
            // The All chip carries tag 0 and the total review count.
            createChipAndAddToChipGroup("All", ratingCount, 0)
            // Reversing puts one star first, so index + 1 is the star level. [2,0,1,0,0] becomes
            // [0,0,1,0,2] and gives a three-star chip (tag 3) and a five-star chip (tag 5). Levels
            // with zero reviews get no chip.
            ratingValues.reversed().map { it.toInt() }.forEachIndexed { index, intValue ->
                if (intValue > 0) {
                    val textValue = when (index) {
                        0 -> R.string.one_star
                        1 -> R.string.two_star
                        2 -> R.string.three_star
                        3 -> R.string.four_star
                        4 -> R.string.five_star
                        else -> null
                    }
                    textValue?.let {
                        createChipAndAddToChipGroup(
                            chipText = getString(it),
                            starRatingValue = intValue,
                            tag = index + 1
                        )
                    }
                }
            }
        }
    }

    private fun createChipAndAddToChipGroup(chipText: String, starRatingValue: Int, tag: Int) {
        val chip = Chip(requireContext()).apply {
            // Produces labels such as "All (3)".
            text = String.format("%s (%d)", chipText, starRatingValue)
            setTag(tag)
            isCheckable = true
            isCheckedIconVisible = true
            isCloseIconVisible = false
            chipBackgroundColor =
                ContextCompat.getColorStateList(requireContext(), R.color.chip_check_color_state)
            setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.chip_check_text_color_state)
            )
        }

        // Matching on the literal label makes the All chip start out checked.
        if (chipText == "All") {
            chip.isChecked = true
        }
        binding.filterByChipGroup.addView(chip)
    }

    @SuppressLint("SetTextI18n")
    private fun setRatingInRatingReview(ratingCount: Int, ratingValues: DoubleArray) {
        // Index 0 is the five-star bar. Progress is that level's share of all reviews, so 2 of 3
        // gives 66. With no reviews, 0.0 / 0 is NaN, and toInt turns it into 0.
        ratingValues.forEachIndexed { index, value ->
            binding.ratingReviews.setBarProgress(index, ((value / ratingCount) * 100).toInt(), value.toInt())
        }
    }

}
