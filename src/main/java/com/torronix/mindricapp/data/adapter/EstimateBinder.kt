/*
 * Turns OprSummary records into estimate rows for an mva3 adapter list: canBindData claims those
 * items, createViewHolder inflates item_estimate and caches its views in ViewHolder, and
 * bindViewHolder fills them on each bind. Binding shows the code, date, net total and a status
 * badge. For a "current" status it also writes a derived value into the item's newStatus field, so
 * the item is changed as it is displayed.
 */
package com.torronix.mindricapp.data.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.utils.AndroidUtils
import java.lang.ref.WeakReference
import java.util.Locale
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import org.fabiomsr.moneytextview.MoneyTextView

class EstimateBinder: ItemBinder<OprSummary, EstimateBinder.ViewHolder>() {
    class ViewHolder(itemView: View): ItemViewHolder<OprSummary>(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var orderDate: TextView = itemView.findViewById(R.id.order_date)
        var orderNumber: TextView = itemView.findViewById(R.id.order_number)
        var status: TextView = itemView.findViewById(R.id.status)
        var totalAmount: MoneyTextView = itemView.findViewById(R.id.total_amount)
    }

    override fun canBindData(item: Any): Boolean {
        return item is OprSummary
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = inflate(parent, R.layout.item_estimate)
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(holder: ViewHolder, item: OprSummary) {
        val context = holder.itemView.context
        holder.orderNumber.text = "#%s".format(item.oprCode)
        AndroidUtils.setGradientToText(WeakReference(context), holder.orderNumber)
        holder.orderDate.text = item.createdDate
        // Net total is totalAmount minus totalDiscount, with a null discount counted as 0; for
        // 120.0 and 20.0 the row shows 100, and a null totalAmount shows 0 whatever the discount.
        holder.totalAmount.setAmount(item.totalAmount?.let { it - (item.totalDiscount ?: 0.0) }?.toFloat() ?: 0f)
        holder.itemView.setOnClickListener {
            holder.onItemClick()
        }
        // Only the first letter is raised, so "pending" becomes "Pending"; a null status leaves
        // the text null and falls to the else branch below.
        val status = item.status?.let {
            if (it.isNotEmpty()) {
                it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1)
            } else it
        }
        holder.status.text = status
        // Matching is case-insensitive, so "PENDING" also lands in the pending branch; each branch
        // sets both the drawables and the background because holders are reused for other items
        // and would otherwise keep the previous row's styling.
        when(item.status?.lowercase(Locale.ROOT)) {
            "pending" -> {
                holder.status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                holder.status.background = ContextCompat.getDrawable(context, R.drawable.background_status_pending)
            }
            "current" -> {
                // Estimates not created by a user stay pending
                if (item.createdBy == 0) {
                    item.newStatus = "pending"
                    // Here the whole word is upper-cased, unlike the first-letter form used for
                    // the other statuses.
                    holder.status.text = "pending".uppercase(Locale.ROOT)
                    holder.status.background = ContextCompat.getDrawable(context, R.drawable.background_status_pending)
                    holder.status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    holder.status.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_forward_arrow_opr_status),
                        null
                    )
                    item.newStatus = "confirm"
                    holder.status.text = "confirm".uppercase(Locale.ROOT)
                    holder.status.background =
                        ContextCompat.getDrawable(context, R.drawable.background_status_processing)
                }
            }
            else -> {
                holder.status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                holder.status.background = null
            }
        }
    }
}
