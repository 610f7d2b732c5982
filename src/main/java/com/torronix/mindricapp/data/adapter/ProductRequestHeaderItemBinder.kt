/*
 * Renders a section header row for a sectioned list adapter, filling the header text from a Header
 * item. Tapping the header toggles its section's expansion and swaps the trailing arrow icon to
 * match the new state. The row always spans the full width of a grid.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.local.Header
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class ProductRequestHeaderItemBinder : ItemBinder<Header, ProductRequestHeaderItemBinder.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(
            this.inflate(
                parent,
                R.layout.item_product_request_header
            )
        )

    override fun canBindData(item: Any) = item is Header

    override fun bindViewHolder(holder: ViewHolder, item: Header) {
        holder.header.text = item.header
        // The listener is re-set on every bind, so a recycled holder acts on the section it
        // currently shows rather than the one it was first bound to.
        holder.header.setOnClickListener {
            // Toggle first, so isSectionExpanded() below reads the new state rather than the old one.
            holder.toggleSectionExpansion()
            if (holder.isSectionExpanded()) {
                holder.header.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_arrow_right_new),
                    null
                )
            } else {
                holder.header.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_arrow_down),
                    null
                )
            }
        }
    }

    /**
     * Returning the full span count makes the header fill a whole grid row, so products never
     * share its line.
     */
    override fun getSpanSize(maxSpanCount: Int) = maxSpanCount

    class ViewHolder(itemView: View) : ItemViewHolder<Header>(itemView) {
        val header: TextView = itemView.findViewById(R.id.tv_header)
    }
}
