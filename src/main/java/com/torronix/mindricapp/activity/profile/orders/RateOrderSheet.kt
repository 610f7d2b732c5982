/*
 * Rates one ordered product, in one of two modes chosen by whether a ProductRating was passed to
 * setOrderDetail. With none, the stars and comment are editable. Submit then validates and passes
 * the order, a whole star count, the comment and the caller's position to the listener, and the
 * sheet stays open. With an existing rating, the stars and comment are shown read-only and the
 * button just closes the sheet. position is never used here and is handed back unchanged.
 */
package com.torronix.mindricapp.activity.profile.orders

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.maxkeppeler.sheets.core.Sheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.database.table.mst.ProductRating
import com.torronix.mindricapp.databinding.RateOrderSheetBinding
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.showErrorToast

class RateOrderSheet : Sheet() {

    private lateinit var binding: RateOrderSheetBinding

    private var listener: ClickListener? = null

    private var order: OrderDetails? = null

    private var productRating: ProductRating? = null

    private var position: Int = 0

    override val dialogTag: String = "RateOrderSheet"

    /**
     * Five labels for star counts 1 to 5, looked up at index count minus one.
     */
    private val ratingDescription: ArrayList<String> = arrayListOf("Very Bad", 
        "Poor", 
        "Good", "Satisfied", 
        "Very Satisfied")

    fun setClickListener(listener: ClickListener) {
        this.listener = listener
    }

    /**
     * Must run before the view is created, because setup reads productRating once to choose the
     * mode.
     */
    fun setOrderDetail(order: OrderDetails, position: Int, productRating: ProductRating? = null) {
        this.order = order
        this.position = position
        this.productRating = productRating
    }

    fun onPositive(positiveListener: () -> Unit) {
        this.positiveListener = positiveListener
    }

    fun onPositive(@StringRes positiveRes: Int, positiveListener: (() -> Unit)? = null) {
        this.positiveText = windowContext.getString(positiveRes)
        this.positiveListener = positiveListener
    }

    fun onPositive(positiveText: String, positiveListener: (() -> Unit)? = null) {
        this.positiveText = positiveText
        this.positiveListener = positiveListener
    }

    override fun onCreateLayoutView(): View {
        navigationBarColor(R.color.grey_400)
        binding = RateOrderSheetBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtonShadow()
        displayButtonsView(false)
        displayButtonPositive(false)
        setup()
    }

    @SuppressLint("SetTextI18n")
    private fun setup() {
        binding.productName.text = order?.product?.productName ?: ""

        if (productRating == null) {
            binding.userRating.setOnRatingChangeListener { ratingBar, rating ->
                try {
                    // toInt truncates, so 3.5 stars gives index 2, "Good". Clearing to 0 gives
                    // index -1, and the catch blanks the label.
                    binding.ratingDescription.text = ratingDescription[rating.toInt() - 1]
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    binding.ratingDescription.text = ""
                }
            }
        } else {
            setRatingDetails()
        }

        binding.submitRatingButton.setOnClickListener {
            if (productRating == null) {
                if (validate()) {
                    // Half stars are dropped here: a rating of 4.5 is sent as 4.
                    listener?.submitProductRating(order, binding.userRating.rating.toInt(), 
                        binding.ratingComment.text.toString(),
                        position)
                }
            } else {
                // Read-only mode has nothing to submit, so the button only closes the sheet.
                dismiss()
            }
        }
    }

    private fun setRatingDetails() {
        try {
            // Ratings run from 1 to 5, the descriptions are indexed from 0
            binding.ratingDescription.text = ratingDescription[(productRating?.rating?.toInt() ?: 0) - 1]
        } catch (e: IndexOutOfBoundsException) {
            // A null stored rating gives index -1, and the label then keeps its layout text.
            e.printStackTrace()
        }
        binding.userRating.apply {
            // The fine step lets fractional stored ratings such as 3.75 show exactly.
            stepSize = 0.25f
            rating = productRating?.rating?.toFloat() ?: 0.0f
            // Indicator mode blocks star input, so the read-only view cannot be changed.
            setIsIndicator(true)
        }
        binding.rateOrderHeader.text = getString(R.string.your_rating_label)
        binding.yourExperience.setGone()
        binding.ratingComment.isEnabled = false
        binding.ratingComment.setText(productRating?.review ?: "")
        binding.submitRatingButton.text = getString(R.string.close)
    }

    private fun validate(): Boolean {
        // A zero rating means no star was picked, so submit is refused.
        if (binding.userRating.rating <= 0.0f) {
            context?.showErrorToast("Kindly select preferred rating")
            return false
        }

        // A null text passes this check, and so does a comment of only spaces.
        if (binding.ratingComment.text?.isEmpty() == true) {
            context?.showErrorToast("Kindly provide comment on your rating")
            return false
        }
        return true
    }

    interface ClickListener {

        fun submitProductRating(order: OrderDetails?, rating: Int, ratingComment: String, position: Int)
    }

    private fun setupButtonShadow() {
        val renderScriptProvider = RenderScriptProvider(requireContext())
        // Same RenderScript blur shadow setup as the other order sheets.
        binding.spaceShadow.setBlurScript(RenderScriptBlur(renderScriptProvider));
    }

    fun build(ctx: Context, width: Int? = null, func: RateOrderSheet.() -> Unit)
            : RateOrderSheet {
        windowContext = ctx
        this.width = width
        func.invoke(this)
        return this
    }

    /**
     * Configures through func and then shows, so setOrderDetail and setClickListener belong in
     * func.
     */
    fun show(ctx: Context, width: Int? = null, func: RateOrderSheet.() -> Unit)
            : RateOrderSheet {
        windowContext = ctx
        this.width = width
        func.invoke(this)
        show()
        return this
    }
}
