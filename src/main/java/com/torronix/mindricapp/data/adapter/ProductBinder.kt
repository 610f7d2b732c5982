/*
 * Fills a product card from a DataItem, with an add-to-cart button that turns into a progress bar
 * while the cart request runs. The loading flag lives on the item, so each bind restores either
 * the spinner or the button from the data, even after recycling. A cart click sets the flag, swaps
 * the views and hands the item and its position to the listener; this binder never sets the flag
 * back to false. A click on the rest of the card goes through the holder's onItemClick.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.HomeProductAdapter
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.fromHtml
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import org.fabiomsr.moneytextview.MoneyTextView

class ProductBinder(
    private val listener: HomeProductAdapter.ProductListener,
    private val isStaggered: Boolean = false
) : ItemBinder<DataItem, ProductBinder.ViewHolder>() {

    /**
     * isStaggered is fixed at construction, so one binder inflates the same layout for all its
     * rows.
     */
    override fun createViewHolder(parent: ViewGroup) =
        if (isStaggered)
            ViewHolder(inflate(parent, R.layout.item_product_staggered))
        else
            ViewHolder(inflate(parent, R.layout.item_product_home))

    override fun canBindData(item: Any) = item is DataItem

    override fun bindViewHolder(holder: ViewHolder, item: DataItem) {
        // A null isLoading counts as not loading.
        if (item.isLoading == true) {
            holder.cartButton.setGone()
            holder.addCartProgressBar.setVisible()
        } else {
            holder.addCartProgressBar.setGone()
            holder.cartButton.setVisible()
        }
        holder.name.text = item.product_name

        holder.description.text = (item.product_description ?: "").fromHtml()
        // A null price shows as 0.
        holder.price.setAmount(if (item.priceForAllClients == null) 0f else item.priceForAllClients!!.toFloat());
        // firstOrNull rules out both a null or empty list and a null first entry before the !!
        // below.
        if (item.images?.firstOrNull() != null) {
            Glide.with(holder.itemView.context)
                .load(Constants.BASE_URL + item.images!![0]!!.image)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.torronix)
                .into(holder.productImage)
        } else {
            // Loading the fallback through Glide also replaces any request still attached to this
            // recycled ImageView.
            Glide.with(holder.itemView.context)
                .load(R.drawable.torronix)
                .into(holder.productImage)
        }
        holder.cartButton.setOnClickListener {
            // The flag is set before the views change, so a rebind during the request still shows
            // the spinner.
            item.isLoading = true
            holder.cartButton.setGone()
            holder.addCartProgressBar.setVisible()
            // The position is read at click time and can be RecyclerView.NO_POSITION if the holder
            // is no longer bound.
            listener.onProductCartSelected(item, holder.bindingAdapterPosition)
        }
        holder.itemView.setOnClickListener {
            holder.onItemClick()
        }
    }

    class ViewHolder(itemView: View) : ItemViewHolder<DataItem>(itemView) {
        var name: TextView = itemView.findViewById(R.id.product_name)
        var description: TextView = itemView.findViewById(R.id.product_description)

        var addCartProgressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        var price: MoneyTextView = itemView.findViewById(R.id.product_price)
        var productImage: ImageView = itemView.findViewById(R.id.product_image)
        var cartButton: ImageView = itemView.findViewById(R.id.cart_btn)
    }

}
