/*
 * Supplies section header rows to a multi-view list adapter: createViewHolder picks one of three
 * layouts from the fixed type, getSpanSize makes the header fill a whole grid row, and
 * bindViewHolder routes taps on the read-more button to the listener along with the header's text.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.interfacedefs.HeaderType
import com.torronix.mindricapp.data.local.Header

import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

/**
 * Because type is fixed per binder, every header this instance creates uses the same layout, so a
 * list with several header styles needs one binder per type.
 */
class CategoryHeaderItemBinder(val listener: CategoryHeaderListener,
                               @HeaderType val type: Int = 0)
    : ItemBinder<Header, CategoryHeaderItemBinder.ViewHolder>() {

    interface CategoryHeaderListener {
        fun onReadMore(description: String)
    }

    override fun getSpanSize(maxSpanCount: Int): Int {
        return maxSpanCount
    }

    override fun bindViewHolder(holder: ViewHolder, item: Header) {
        holder.readMore.setOnClickListener {
            listener.onReadMore(item.header)
        }
    }

    override fun canBindData(item: Any): Boolean {
        return item is Header
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {

        // 0 = categories, 2 = recommended, anything else = promo
        if (type == 0) {
            return ViewHolder(inflate(parent, R.layout.item_category_header))
        }
        else if (type == 2) {
            return ViewHolder(inflate(parent, R.layout.item_recommended_header))
        }
        else {
            return ViewHolder(inflate(parent, R.layout.item_promo_header))
        }
    }

    class ViewHolder(itemView: View) : ItemViewHolder<Header>(itemView) {
        val readMore: Button = itemView.findViewById(R.id.read_more_button)
    }
}
