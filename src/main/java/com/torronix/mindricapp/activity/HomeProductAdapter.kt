/*
 * Adapts a list of products for a RecyclerView with three row kinds: a "see all" row, product rows
 * and a loading row. addList fills or extends the shared productList, and getItemViewType chooses
 * each row's kind from its entry. onCreateViewHolder inflates the layout for that kind, and
 * onBindViewHolder hands the holder to its matching bind method. Clicks on the cart icon, the row
 * or the see-all button go to the ProductListener. A row's cart-progress state is stored on its
 * DataItem, so a rebound row shows the same state.
 */
package com.torronix.mindricapp.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.fromHtml
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible

import org.fabiomsr.moneytextview.MoneyTextView

class HomeProductAdapter(
        private val context: Context,
        private var productList: MutableList<DataItem?>,
        private val listener: ProductListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The old size is read before any change so that appended rows are announced at the right
     * place: with 5 entries, adding 3 calls notifyItemRangeInserted(5, 3). Clearing rebuilds the
     * whole list with the see-all row at index 0 and redraws every row.
     */
    fun addList(productList: List<DataItem>, clearOldList: Boolean = false) {
        val position: Int = this.productList.size
        if(clearOldList) {
            this.productList.clear()
            // a null entry is rendered as the "see all" row
            this.productList.add(null)
            this.productList.addAll(productList)
            notifyDataSetChanged()
        } else {
            this.productList.addAll(productList)
            notifyItemRangeInserted(position, productList.size)
        }
    }

    /**
     * A null entry becomes the see-all row and an entry whose id is -1 becomes a loading row. Any
     * other entry is a product row, so a product whose real id is -1 would show as loading.
     */
    override fun getItemViewType(position: Int): Int {
        if (productList[position]==null) {
            return VIEW_TYPE_SEE_ALL
        }
        return if (productList[position]?.id==-1) {
            VIEW_TYPE_LOADING
        } else VIEW_TYPE_ITEM
    }

    /**
     * Any view type other than item or see-all gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val holder: RecyclerView.ViewHolder = MyViewHolder(LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_product_home, parent, false))
                holder
            }
            VIEW_TYPE_SEE_ALL -> {
                val holder: RecyclerView.ViewHolder = SeeAllViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_arrivals, parent, false))
                holder
            }
            else -> {
                val holder: RecyclerView.ViewHolder = LoadingViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_loading, parent, false))
                holder
            }
        }
    }

    private fun showSeeAllView(viewHolder: SeeAllViewHolder, position: Int) {
        viewHolder.seeAllButton.setOnClickListener {
            listener.onSeeAllProductsClicked()
        }
    }

    private fun populateItemRows(holder: MyViewHolder, position: Int) {
        val product = productList[position]
        // The button and spinner follow the item's isLoading flag, which the cart click sets, so a
        // recycled holder never keeps another row's state.
        if (product?.isLoading == true) {
            holder.cartButton.setGone()
            holder.addCartProgressBar.setVisible()
        } else {
            holder.addCartProgressBar.setGone()
            holder.cartButton.setVisible()
        }

        // The !! holds because a null entry is typed as see-all and never bound here.
        holder.name.text = product!!.product_name
        holder.description.text = (product.product_description ?: "").fromHtml()
        // A missing price shows as 0.
        holder.price.setAmount(product.priceForAllClients?.toFloat() ?: 0f)

        // The image path is appended to BASE_URL, and a failed load shows the logo. With no first
        // image the logo is loaded directly.
        if (product.images?.firstOrNull() != null) {
            Glide.with(context)
                    .load(Constants.BASE_URL + product.images!![0]!!.image)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.torronix_logo_shadow)
                    .into(holder.productImage)
        } else {
            Glide.with(context)
                    .load(R.drawable.torronix_logo_shadow)
                    .into(holder.productImage)
        }

        // The flag is set on the item before the listener runs, so the spinner survives a rebind.
        // The position is read at click time, so it stays correct if rows shift after binding.
        holder.cartButton.setOnClickListener {
            product.isLoading = true
            holder.cartButton.setGone()
            holder.addCartProgressBar.setVisible()
            listener.onProductCartSelected(product, holder.absoluteAdapterPosition)
        }

        holder.itemView.setOnClickListener {
            listener.onProductSelected(product)
        }
    }

    /**
     * The holder's class, set by the view type, picks the bind method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyViewHolder -> {
                populateItemRows(holder, position)
            }
            is SeeAllViewHolder -> {
                showSeeAllView(holder, position)
            }
            is LoadingViewHolder -> {
                showLoadingView()
            }
        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Each callback receives the item bound to the clicked row.
     */
    interface ProductListener {
        fun onProductCartSelected(product: DataItem?,position: Int)
        fun onProductSelected(product: DataItem?)
        fun onSeeAllProductsClicked()
    }

    private inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView = view.findViewById(R.id.product_name)
        var description: TextView = view.findViewById(R.id.product_description)
        var addCartProgressBar: ProgressBar = view.findViewById(R.id.progress_bar)
        var price: MoneyTextView = view.findViewById(R.id.product_price)
        var productImage: ImageView = view.findViewById(R.id.product_image)
        var cartButton: ImageView = view.findViewById(R.id.cart_btn)

    }

    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    private inner class SeeAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var seeAllButton: Button

        init {
            seeAllButton = itemView.findViewById(R.id.see_all_button)
        }
    }

    private fun showLoadingView() {

    }

    /**
     * These values are returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_SEE_ALL = 1
        const val VIEW_TYPE_LOADING = 2
    }
}
