/*
 * Binds Header items to a single text view for section headers in an mva3 adapter list, with the
 * layout chosen per binder by the type passed to the constructor.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.local.Header
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class HeaderItemBinder(val type: String = "other"): ItemBinder<Header, HeaderItemBinder.ViewHolder>() {
    class ViewHolder(itemView: View): ItemViewHolder<Header>(itemView) {
        val header: TextView = itemView.findViewById(R.id.tv_header)
    }

    override fun canBindData(item: Any): Boolean {
        return item is Header
    }

    /**
     * Returning the full span count makes a header take a whole row when the list is laid out as a
     * grid.
     */
    override fun getSpanSize(maxSpanCount: Int): Int {
        return maxSpanCount
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // Any type other than "order" or "promo", including the default "other", gets item_header;
        // every layout must hold tv_header or the ViewHolder cannot be built.
        return when (type) {
            "order" -> {
                val itemView = inflate(parent, R.layout.item_order_header)
                ViewHolder(itemView)
            }
            "promo" -> {
                val itemView = inflate(parent, R.layout.item_order_header_more_padding)
                ViewHolder(itemView)
            }
            else -> {
                val itemView = inflate(parent, R.layout.item_header)
                ViewHolder(itemView)
            }
        }
    }

    override fun bindViewHolder(holder: ViewHolder, item: Header) {
        holder.header.text = item.header
    }
}
