/*
 * Warns the user that a product went over an inventory threshold and offers one button to go to
 * quotations. The product text must be set before the view is created, because setup formats it
 * into the message once. The sheet's default buttons are hidden, so goToQuotationPage on the
 * listener is the only action. build configures the sheet, and show configures it and displays it.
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
import com.torronix.mindricapp.databinding.InventoryCheckSheetBinding

class InventoryCheckSheet : Sheet() {

    private lateinit var binding: InventoryCheckSheetBinding

    private var listener: InventoryCheckClickListener? = null

    /**
     * Stays empty unless setProductsOverThreshold runs, and then the message is formatted with an
     * empty string.
     */
    private var product: String = ""

    override val dialogTag: String = "CustomSheet"

    fun setClickListener(listener: InventoryCheckClickListener) {
        this.listener = listener
    }

    fun setProductsOverThreshold(product: String) {
        this.product = product
    }

    fun onPositive(positiveListener: () -> Unit) {
        this.positiveListener = positiveListener
    }

    fun onPositive(@StringRes positiveRes: Int, positiveListener: (() -> Unit)? = null) {
        // Needs windowContext, so call it inside the build or show lambda.
        this.positiveText = windowContext.getString(positiveRes)
        this.positiveListener = positiveListener
    }

    fun onPositive(positiveText: String, positiveListener: (() -> Unit)? = null) {
        this.positiveText = positiveText
        this.positiveListener = positiveListener
    }

    override fun onCreateLayoutView(): View {
        navigationBarColor(R.color.grey_400)
        binding = InventoryCheckSheetBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtonShadow()
        // Default buttons are hidden, so only viewOrderButton reaches the listener.
        displayButtonsView(false)
        displayButtonPositive(false)
        setup()
    }

    @SuppressLint("SetTextI18n")
    private fun setup() {
        // product fills the format argument of the string resource.
        binding.thankDescLabel.text = getString(R.string.inventory_check_exceeded, product)

        binding.viewOrderButton.setOnClickListener {
            // Nothing happens when no listener was set.
            listener?.goToQuotationPage()
        }
    }

    interface InventoryCheckClickListener {

        fun goToQuotationPage()
    }

    private fun setupButtonShadow() {
        val renderScriptProvider = RenderScriptProvider(requireContext())
        // Gives the spaceShadow view a blur effect through RenderScript.
        binding.spaceShadow.setBlurScript(RenderScriptBlur(renderScriptProvider));
    }

    /**
     * Configures without showing; show adds the display call.
     */
    fun build(ctx: Context, width: Int? = null, func: InventoryCheckSheet.() -> Unit)
            : InventoryCheckSheet {
        windowContext = ctx
        this.width = width
        func.invoke(this)
        return this
    }

    fun show(ctx: Context, width: Int? = null, func: InventoryCheckSheet.() -> Unit)
            : InventoryCheckSheet {
        windowContext = ctx
        this.width = width
        func.invoke(this)
        show()
        return this
    }
}
