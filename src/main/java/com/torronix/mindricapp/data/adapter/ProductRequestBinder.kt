/*
 * Fills a row for one ProductRequest with its name, description, optional comment, quantity,
 * strength, request date and a coloured status badge. Missing values get fixed fallbacks: "n/a",
 * "not set", 0, an empty date and "PENDING". The status is matched case-sensitively: any value
 * containing "pending" gets the pending badge, exactly "found" gets the success badge, and exactly
 * "notfound" gets the error badge with the label "NOT FOUND". Any other non-empty value gets the
 * pending badge, and a null or empty status shows "PENDING".
 */
package com.torronix.mindricapp.data.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.general.ProductRequest
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class ProductRequestBinder :
    ItemBinder<ProductRequest, ProductRequestBinder.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(inflate(parent, R.layout.item_requested_product))

    override fun canBindData(item: Any) = item is ProductRequest

    override fun bindViewHolder(holder: ViewHolder, item: ProductRequest) {

        holder.productName.setText(item.medicineName)

        // Trimming makes a whitespace-only description count as empty, so it shows "n/a"; a null
        // description trims to null, and isNotEmpty returns false for null.
        if (StringUtils.isNotEmpty(item.description?.trim())) {
            holder.description.setVisible()
            holder.description.setText(item.description)
        } else {
            holder.description.setText("n/a")
        }

        // A null or empty comment hides the view.
        if (StringUtils.isNotEmpty(item.comment)) {
            holder.comment.setVisible()
            holder.comment.setText(String.format("Comment: %s", item.comment))
        } else {
            holder.comment.setGone()
        }

        holder.comment.text = if (StringUtils.isNotEmpty(item.comment))String.format("Comment: %s", item.comment) else ""
        // A null quantity prints as "Quantity: 0".
        holder.quantity.text = String.format("Quantity: %d", item.quantity ?: 0)
        holder.strength.text = item.strength ?: "not set"
        // Locale.ROOT makes the lowercasing independent of the device locale.
        holder.requestDate.text = (item.createdDate ?: "").lowercase(Locale.ROOT)

        // Every badge assignment below checks this context and sets a null background when it is
        // absent.
        val context: Context? = holder.itemView.context
        if (item.status != null && item.status!!.isNotEmpty()) {
            // A substring match that is checked first, so "pending_review" takes this branch,
            // while "Pending" does not match here.
            if (StringUtils.contains(item.status, "pending")) {
                holder.status.text = item.status?.uppercase(Locale.ROOT)
                holder.status.background =
                    if (context != null) ContextCompat.getDrawable(context, R.drawable.background_status_pending) else null
            } else if (StringUtils.equals(item.status, "found")) {
                holder.status.text = item.status?.uppercase(Locale.ROOT)
                holder.status.background =
                    if (context != null) ContextCompat.getDrawable(context, R.drawable.background_status_success) else null
            } else if (StringUtils.equals(item.status, "notfound")) {
                // A fixed label is used here instead of the uppercased raw value "NOTFOUND".
                holder.status.text = "NOT FOUND"
                holder.status.background = if (context != null) ContextCompat.getDrawable(
                    context,
                    R.drawable.background_status_error
                ) else null
            } else {
                // Any other non-empty status gets the pending background, and its label is its
                // uppercased value.
                holder.status.text = item.status?.uppercase(Locale.ROOT)
                holder.status.background =
                    if (context != null) ContextCompat.getDrawable(context, R.drawable.background_status_pending) else null
            }
        } else {
            // Reached when the status is null or empty.
            holder.status.background =
                if (context != null) ContextCompat.getDrawable(context, R.drawable.background_status_pending) else null
            holder.status.text = "PENDING"
        }
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<ProductRequest>(itemView) {
        var productName: TextView = itemView.findViewById(R.id.product_name)
        var description: TextView = itemView.findViewById(R.id.product_description)
        var comment: TextView = itemView.findViewById(R.id.comment)
        var status: TextView = itemView.findViewById(R.id.status)
        var quantity: TextView = itemView.findViewById(R.id.quantity)
        var strength: TextView = itemView.findViewById(R.id.product_strength)
        var requestDate: TextView = itemView.findViewById(R.id.request_date)

    }
}
