/*
 * Confirms a submitted order or estimate request. A single flag, set before the view is created,
 * picks both the message and where the button leads. The sheet's own buttons are hidden, and only
 * the layout's view order button acts, calling goToSpecialQuotesPage for negotiable requests and
 * goToOrderPage otherwise. build only configures the sheet, while show configures it and displays
 * it.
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
import com.torronix.mindricapp.databinding.EstimateSuccessSheetBinding

class EstimateSuccessSheet : Sheet() {

    private lateinit var binding: EstimateSuccessSheetBinding

    private var listener: ClickListener? = null

    /**
     * Read once in setup when the view is created. Left false, the sheet shows the order message
     * and leads to the order page.
     */
    private var isNegotiable = false

    override val dialogTag: String = "CustomSheet"

    fun setClickListener(listener: ClickListener) {
        this.listener = listener
    }

    fun setOrderType(isNegotiable: Boolean) {
        this.isNegotiable = isNegotiable
    }

    fun onPositive(positiveListener: () -> Unit) {
        this.positiveListener = positiveListener
    }

    fun onPositive(@StringRes positiveRes: Int, positiveListener: (() -> Unit)? = null) {
        // Reads windowContext, so it belongs inside the build or show lambda, which runs after
        // windowContext is assigned.
        this.positiveText = windowContext.getString(positiveRes)
        this.positiveListener = positiveListener
    }

    fun onPositive(positiveText: String, positiveListener: (() -> Unit)? = null) {
        this.positiveText = positiveText
        this.positiveListener = positiveListener
    }

    override fun onCreateLayoutView(): View {
        navigationBarColor(R.color.grey_400)
        binding = EstimateSuccessSheetBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtonShadow()
        // Hides the default positive button, so only the layout's button drives navigation.
        displayButtonsView(false)
        displayButtonPositive(false)
        setup()
    }

    @SuppressLint("SetTextI18n")
    private fun setup() {
        if (isNegotiable) {
            binding.thankDescLabel.text = getString(R.string.estimate_request_successful)
        } else {
            binding.thankDescLabel.text = getString(R.string.order_request_successful)
        }

        binding.viewOrderButton.setOnClickListener {
            // Reads the flag at click time, but the label was fixed in setup, so a later
            // setOrderType can make the two disagree.
            if (isNegotiable)
                listener?.goToSpecialQuotesPage()
            else
                listener?.goToOrderPage()
        }
    }

    interface ClickListener {

        fun goToOrderPage()
        fun goToSpecialQuotesPage()
    }

    private fun setupButtonShadow() {
        val renderScriptProvider = RenderScriptProvider(requireContext())
        // Gives the spaceShadow view a RenderScript blur for its shadow effect.
        binding.spaceShadow.setBlurScript(RenderScriptBlur(renderScriptProvider));
    }

    /**
     * Same setup as show but without displaying, so the host can show the sheet later.
     */
    fun build(ctx: Context, width: Int? = null, func: EstimateSuccessSheet.() -> Unit)
            : EstimateSuccessSheet {
        windowContext = ctx
        this.width = width
        func.invoke(this)
        return this
    }

    fun show(ctx: Context, width: Int? = null, func: EstimateSuccessSheet.() -> Unit)
            : EstimateSuccessSheet {
        windowContext = ctx
        this.width = width
        func.invoke(this)
        show()
        return this
    }
}
