/*
 * Fills an order-product row from one OrderDetails line: product name, HTML description, first
 * product image, quantity, unit price and a rating star button. The orderStatus given to the
 * constructor applies to every row of this binder and decides whether the rate button is shown at
 * all. When the line has no product, the text is cleared and the placeholder image is shown
 * instead. Because rows are recycled, every branch sets each view it touches, and it clears any
 * earlier Glide load before setting a local drawable.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.fromHtml
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import org.fabiomsr.moneytextview.MoneyTextView
import java.util.Locale

class OrderDetailProductBinder(private val orderStatus: String) :
    ItemBinder<OrderDetails, OrderDetailProductBinder.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(inflate(parent, R.layout.item_order_product))

    override fun canBindData(item: Any) = item is OrderDetails

    override fun bindViewHolder(holder: ViewHolder, item: OrderDetails) {
        if (item.product != null) {
            holder.productName.text = if (item.product.productName == null) "" else item.product.productName
            // A null description falls back to a fixed HTML snippet, which fromHtml parses like
            // any other description.
            holder.productDescription.text = (item.product.productDescription ?: "<p>Nothing to show</p>").fromHtml()
            holder.productName.text = if (item.product.productName == null) "" else item.product.productName
            // Only the first image is used; a null image path loads BASE_URL plus "error", which
            // ends in the error drawable, the same placeholder.
            if (item.product.images != null && !item.product.images!!.isEmpty()) {
                Glide.with(holder.itemView.context)
                    .load(Constants.BASE_URL + if (item.product.images!![0].image == null) "error" else item.product.images!![0].image)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(holder.productImage)
            } else {
                // Clearing cancels a pending Glide request left from a previous bind of this
                // holder, so it cannot replace the placeholder later.
                Glide.with(holder.itemView.context).clear(holder.productImage)
                holder.productImage.setImageResource(R.drawable.place_holder)
            }
        } else {
            holder.productName.text = ""
            holder.productDescription.text = ""
            Glide.with(holder.itemView.context).clear(holder.productImage)
            holder.productImage.setImageResource(R.drawable.place_holder)
        }
        // A quantity of 3 shows as "x3".
        holder.productQuantity.text = String.format("x%d", item.quantity)
        // The unit price is shown as it is, not multiplied by quantity; a null price shows 0.
        holder.totalAmount.setAmount(if (item.unitPrice == null) 0f else item.unitPrice!!.toFloat())
        // Case-insensitive substring match, so "Completed" and "order_completed" both show the
        // rate button.
        if (orderStatus.contains("completed".lowercase(Locale.ROOT), ignoreCase = true)) {
            holder.rateButton.setVisible()
            // productRated is nullable; only true gives the filled star, while null and false give
            // the outlined one.
            if (item.productRated == true) {
                holder.rateButton.setImageResource(R.drawable.ic_round_star)
            } else {
                holder.rateButton.setImageResource(R.drawable.ic_round_star_border)
            }
            // The listener is set again on every bind, so a click always belongs to the item now
            // bound.
            holder.rateButton.setOnClickListener {
                holder.onItemClick()
            }
        } else {
            holder.rateButton.setGone()
        }
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<OrderDetails>(itemView) {
        var productName: TextView = itemView.findViewById(R.id.product_name)
        var productDescription: TextView = itemView.findViewById(R.id.product_description)
        var productQuantity: TextView = itemView.findViewById(R.id.product_quantity)
        var totalAmount: MoneyTextView = itemView.findViewById(R.id.total)
        var productImage: ImageView = itemView.findViewById(R.id.product_image)
        var rateButton: ImageButton = itemView.findViewById(R.id.rate_button)
    }
}
