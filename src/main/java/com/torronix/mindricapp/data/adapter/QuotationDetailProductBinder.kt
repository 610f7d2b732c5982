/*
 * Fills one quotation line row from an OprDetails: product text and image, quantity, unit price
 * and a negotiable badge. The adapter asks canBindData which items belong here and calls
 * createViewHolder to inflate a row. It calls bindViewHolder on every rebind, so each branch there
 * writes every view it touches and nothing is left over from an earlier item.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.mst.OprDetails
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.fromHtml
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import org.fabiomsr.moneytextview.MoneyTextView

/**
 * Binds one quotation line into item_quotation_product. Name, description and image come from
 * product; when product is null they are cleared.
 */
class QuotationDetailProductBinder : ItemBinder<OprDetails, QuotationDetailProductBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : ItemViewHolder<OprDetails>(itemView) {
        var productName: TextView = itemView.findViewById(R.id.product_name)
        var productDescription: TextView = itemView.findViewById(R.id.product_description)
        var productQuantity: TextView = itemView.findViewById(R.id.product_quantity)
        var totalAmount: MoneyTextView = itemView.findViewById(R.id.total)
        var productImage: ImageView = itemView.findViewById(R.id.product_image)
        var negotiableBtn: TextView = itemView.findViewById(R.id.negotiable)
    }

    override fun canBindData(item: Any): Boolean {
        return item is OprDetails
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.item_quotation_product))
    }

    /**
     * The product block and its null fallback both set name, description and image, and the
     * negotiable block both shows and hides, because a recycled holder still shows what the
     * previous item put there.
     */
    override fun bindViewHolder(holder: ViewHolder, item: OprDetails) {
        item.product?.also {
            holder.productName.text = it.productName ?: ""
            // A missing description renders a short HTML placeholder paragraph instead of leaving
            // the view blank.
            holder.productDescription.text = fromHtml(it.productDescription ?: "<p>Nothing to show</p>")
            holder.productName.text = it.productName ?: ""
            if (it.images?.isNotEmpty() == true) {
                // The URL is BASE_URL joined to the first image's path, and a failed load falls
                // back to the placeholder drawable.
                Glide.with(holder.itemView.context)
                    .load("${Constants.BASE_URL}${it.images?.firstOrNull()?.image ?: "error"}")
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(holder.productImage)

            } else {
                // A product with no images still gets an explicit placeholder load, which replaces
                // any image left in this recycled view.
                Glide.with(holder.itemView.context)
                    .load(R.drawable.place_holder)
                    .into(holder.productImage)
            }
        } ?: run {
            holder.productName.text = ""
            holder.productDescription.text = ""
            Glide.with(holder.itemView.context)
                .load(R.drawable.place_holder)
                .into(holder.productImage)
        }

        // A quantity of 3 renders as x3.
        holder.productQuantity.text = String.format("x%d", item.quantity)
        // A null unit price shows as 0 rather than the amount from a previously bound row.
        holder.totalAmount.setAmount(item.unitPrice?.toFloat() ?: 0f)
        if (item.negotiable ?: 0  == 1){
            holder.negotiableBtn.setVisible()
            // Only negotiable rows react to taps, forwarding them through holder.onItemClick.
            holder.itemView.setOnClickListener {
                holder.onItemClick()
            }
        }else{
            holder.negotiableBtn.setGone()
            // Clearing the listener stops a recycled row from keeping the tap handler of an
            // earlier negotiable item.
            holder.itemView.setOnClickListener(null)
        }
    }


}
