/*
 * Binds a product (DataItem) into either a grid card with a status ribbon or a compact row, chosen
 * once by the type string given at construction. Binding fills name and description, loads the
 * first product image with Glide, and derives a status string that drives the ribbon's colors and
 * text and the tap behaviour. The same type string reaches each ViewHolder, which looks up the
 * ribbon and ripple views only for the grid layout, so those stay null in compact mode. Taps on
 * items whose status mentions out of stock show an error toast instead of reaching onItemClick.
 */
package com.torronix.mindricapp.data.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.showErrorToast
import com.mohan.ribbonview.RibbonView
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class ProductResponseBinder(type: String = "compact") : ItemBinder<DataItem, ProductResponseBinder.ViewHolder>() {

    val type = type

    /**
     * Only the exact string "ribbon" selects the grid layout; "compact" and any other value fall
     * through to the compact layout.
     */
    override fun createViewHolder(parent: ViewGroup) = if (type == "ribbon") ViewHolder(this.inflate(parent, R.layout.item_product_grid), type) else  ViewHolder(this.inflate(parent, R.layout.item_product_compact), type)


    override fun canBindData(item: Any) = item is DataItem

    override fun bindViewHolder(holder: ViewHolder, item: DataItem) {
        holder.title.text = item.product_name
        holder.description.text = item.product_description

        val context: Context = holder.itemView.context

        val images = item.images
        // Load the first image if available; else load a default image.
        if (images != null && !images.isEmpty()) {
            // An image entry whose path is null gets the bundled default drawable; otherwise the
            // path is appended to the base URL, with a placeholder shown while loading and the
            // default drawable on failure.
            if (item.images!![0]?.image != null) {
                Glide.with(context).load(Constants.BASE_URL + (item.images!![0]?.image)).placeholder(R.drawable.place_holder)
                    .error(R.drawable.torronix).into(holder.image)
            } else {
                Glide.with(context).load(R.drawable.torronix).into(holder.image)
            }
        } else {
            Glide.with(context).load(R.drawable.torronix).into(holder.image)
        }

        // Retrieve the product status from the item.
        val frontendStatus = AndroidUtils.retrieveProductStatus(item)

        // Update the ribbon view if it exists in the holder
        holder.ribbonView?.let { ribbon ->
            var dynamicText = ""
            var isPromo = false
            val promos = item.promos
            // If promotion info exists, build the promo text (e.g., "25% OFF")
            if (promos != null && !promos.isEmpty()) {
                // Only the first promo is read, and a null or non-positive discount leaves the
                // ribbon without promo text.
                val discountPct = item.promos!![0]?.discountPercentage
                if (discountPct != null && discountPct > 0) {
                    // The discount is printed with no decimals and a literal percent sign, so a
                    // discount of 25.0 becomes "25% OFF".
                    dynamicText = String.format(Locale.getDefault(), "%.0f%s OFF", discountPct, "%")
                    isPromo = true
                }
            }

            if (frontendStatus.isNotEmpty()) {
                // Assign the colors based on the status.
                when {
                    StringUtils.containsIgnoreCase(frontendStatus, "limited") -> {
                        ribbon.setRibbonStrokeColor(ContextCompat.getColor(context, R.color.ribbon_limited_stroke))
                        ribbon.setRibbonFillColor(ContextCompat.getColor(context, R.color.ribbon_limited))
                    }

                    StringUtils.containsIgnoreCase(frontendStatus, "requestable") -> {
                        ribbon.setRibbonStrokeColor(ContextCompat.getColor(context, R.color.ribbon_requestable_stroke))
                        ribbon.setRibbonFillColor(ContextCompat.getColor(context, R.color.ribbon_requestable))
                    }

                    StringUtils.containsIgnoreCase(frontendStatus, "out of stock") -> {
                        ribbon.setRibbonStrokeColor(ContextCompat.getColor(context, R.color.ribbon_out_of_stock_stroke))
                        ribbon.setRibbonFillColor(ContextCompat.getColor(context, R.color.ribbon_out_of_stock))
                    }

                    StringUtils.containsIgnoreCase(frontendStatus, "available") -> {
                        ribbon.setRibbonStrokeColor(ContextCompat.getColor(context, R.color.ribbon_available_stroke))
                        ribbon.setRibbonFillColor(ContextCompat.getColor(context, R.color.ribbon_available))
                    }

                    else -> {
                        ribbon.setRibbonStrokeColor(ContextCompat.getColor(context, R.color.ribbon_limited_stroke))
                        ribbon.setRibbonFillColor(ContextCompat.getColor(context, R.color.ribbon_limited))
                    }
                }

                // Combine promo info with the frontend status, if promo exists.
                val combinedText =
                    if (isPromo && dynamicText.isNotEmpty()) "${frontendStatus.uppercase()}\n$dynamicText"
                    else frontendStatus.uppercase()

                ribbon.text = combinedText

                // Visibility is set on both paths so a recycled holder never keeps a ribbon from a
                // previous product.
                ribbon.visibility = View.VISIBLE
                // Requests a redraw so the colors and text just set are drawn.
                ribbon.invalidate()
            } else {
                // If there's no status text, hide the ribbon.
                ribbon.visibility = View.GONE
            }
        }

        val ripple = holder.ripple
        // Click handlers are set for both layouts. In the ribbon layout the ripple takes the tap
        // if present, otherwise the whole row does.
        if (type == "ribbon" && ripple != null)
            ripple.setOnClickListener {
                // The check ignores case, so any status containing "out of stock" in any casing
                // blocks the click.
                if (StringUtils.containsIgnoreCase(frontendStatus, "Out of Stock")) {
                    showErrorToast(context, "Product is out of stock")
                } else
                    holder.onItemClick()
            }
        else
            holder.itemView.setOnClickListener {
                if (StringUtils.containsIgnoreCase(frontendStatus, "Out of Stock")) {
                    showErrorToast(context, "Product is out of stock")
                } else
                    holder.onItemClick()
            }
    }

    class ViewHolder(itemView: View, type: String) : ItemViewHolder<DataItem>(itemView) {
        var title: TextView = itemView.findViewById(R.id.product_name)
        var description: TextView = itemView.findViewById(R.id.product_description)
        var image: ImageView = itemView.findViewById(R.id.product_image)
        var ribbonView: RibbonView? = null
        var ripple: MaterialRippleLayout? = null

        /**
         * The grid-only views are looked up only for the ribbon type, since they appear only in
         * that layout; compact holders keep them null, which bindViewHolder checks for.
         */
        init {
            if (type == "ribbon") {
                ribbonView = itemView.findViewById(R.id.ribbonView)
                ripple = itemView.findViewById(R.id.ripple)
            }
        }
    }
}
