/*
 * Binds Cart lines in an mva3 list, showing the product name, image, HTML description, a quantity
 * picker and the line total. Quantity changes and deletions are not applied here; they are
 * reported through CartClickListener with the row's current position. The useCashPrice flag picks
 * which unit price the total uses. updatePriceType only changes the flag, so rows already on
 * screen keep the old total until they are bound again.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.utils.fromHtml
import it.sephiroth.android.library.numberpicker.NumberPicker
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class CartBinder(val listener: CartClickListener,
                 val lifecycleScope: LifecycleCoroutineScope,
                 var useCashPrice: Boolean) :
    ItemBinder<Cart, CartBinder.ViewHolder>() {
    
    class ViewHolder(itemView: View) : ItemViewHolder<Cart>(itemView) {
        var productName: TextView = itemView.findViewById(R.id.product_name)
        var productImage: RoundedImageView = itemView.findViewById(R.id.product_image)
        var productDescription: TextView = itemView.findViewById(R.id.product_description)
        var total: TextView = itemView.findViewById(R.id.total)
        var quantityNumberPicker: NumberPicker = itemView.findViewById(R.id.quantity_number_picker)
        var deleteBtn: AppCompatImageButton = itemView.findViewById(R.id.remove_btn)
    }

    public override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = inflate(parent, R.layout.item_cart_product)
        return ViewHolder(view)
    }

    public override fun bindViewHolder(holder: ViewHolder, item: Cart) {
        holder.productName.text = item.productName

        Glide.with(holder.itemView.context)
            .load(item.productImage ?: "empty")
            .placeholder(R.drawable.place_holder)
            .error(R.drawable.place_holder)
            .into(holder.productImage)

        holder.total.text = holder.itemView.context.getString(R.string.price,
            (if (useCashPrice) item.price else item.creditBuyerPrice) * (item.quantity ?: 1))

        // Shows the stored quantity, or 1 when it is null, which matches the multiplier used for
        // the total above.
        holder.quantityNumberPicker.setProgress((item.quantity ?: 1), fromUser = false, animate = false)

        holder.productDescription.text = fromHtml(item.productDescription ?: "<p></p>")

        holder.quantityNumberPicker.setNumberPickerChangeListener(object : NumberPicker.OnNumberPickerChangeListener {
            override fun onProgressChanged(numberPicker: NumberPicker, progress: Int, fromUser: Boolean) {
                // Only values that differ from the bound quantity are reported. A picker event
                // carrying the value already stored (2 when quantity is 2) triggers nothing, while
                // stepping from 2 to 3 calls onProgressChangeListener(position, 3). fromUser is
                // not checked.
                if (item.quantity != progress) {
                    listener.onProgressChangeListener(holder.bindingAdapterPosition, progress)
                }
            }

            override fun onStartTrackingTouch(numberPicker: NumberPicker) {
            }

            override fun onStopTrackingTouch(numberPicker: NumberPicker) {
            }
        })

        holder.deleteBtn.setOnClickListener {
            listener.onDeleteClickListener(item, holder.bindingAdapterPosition)
        }
    }

    public override fun canBindData(item: Any): Boolean {
        return item is Cart
    }

    interface CartClickListener {
        fun onProgressChangeListener(position: Int, quantity: Int)
        fun onDeleteClickListener(item: Cart, position: Int)
    }

    fun updatePriceType(useCash: Boolean) {
        useCashPrice = useCash
    }
}
