/*
 * Turns Order records into order rows for an mva3 adapter list: createViewHolder inflates
 * item_order, and bindViewHolder fills the code, date, net total and a coloured status badge. The
 * status shown is derived from the stored status, the order type and the payment figures via
 * isOwing, then written back to item.status in lowercase. setGradientToText paints the order
 * number and must run after its text is set.
 */
package com.torronix.mindricapp.data.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.enums.OrderTypeOptions
import java.util.Locale
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import org.fabiomsr.moneytextview.MoneyTextView

class OrderBinder: ItemBinder<Order, OrderBinder.ViewHolder>() {
    class ViewHolder(itemView: View): ItemViewHolder<Order>(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var orderNumber: TextView = itemView.findViewById(R.id.order_number)
        var orderDate: TextView = itemView.findViewById(R.id.order_date)
        var status: TextView = itemView.findViewById(R.id.status)
        var totalAmount: MoneyTextView = itemView.findViewById(R.id.total_amount)
    }

    override fun canBindData(item: Any): Boolean {
        return item is Order
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = inflate(parent, R.layout.item_order)
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(holder: ViewHolder, item: Order) {
        holder.orderNumber.text = "Order #%s".format(item.oprCode)
        setGradientToText(
            holder.itemView.context,
            holder.orderNumber
        )
        holder.orderDate.text = item.createdDate
        // Net total is total minus discount, with a null discount as 0 and a null total shown as
        // 0; for example, 80.0 with 5.0 discount shows 75.
        holder.totalAmount.setAmount(item.totalAmount?.let { it - (item.totalDiscount ?: 0.0) }?.toFloat() ?: 0f)
        holder.itemView.setOnClickListener {
            holder.onItemClick()
        }
        val orderType = item.orderType?.lowercase(Locale.ROOT)
        // A null status becomes "unknown", which reaches the error background below.
        var status = item.status?.lowercase(Locale.ROOT) ?: "unknown"
        val isOwing = isOwing(item.totalAmount, item.totalDiscount, item.totalPayment)
        // Unpaid cash orders are shown as awaiting payment
        if (status == "pending".lowercase(Locale.ROOT) && isOwing && orderType == OrderTypeOptions.CASH.type) {
            status = "pending payment"
        }
        holder.status.text = if (status.isNotEmpty()) {
            status.substring(0, 1).uppercase(Locale.ROOT) + status.substring(1)
        } else status
        // Saving the lowercased, derived status on the item means a later bind starts from
        // "pending payment", which does not equal "pending" and so keeps that label.
        item.status = status
        // Any status not listed, such as "unknown" or an empty string, gets the error background.
        val backgroundDrawableId = when (status) {
            "processing" -> R.drawable.background_status_processing
            "shipping" -> R.drawable.background_status_processing
            "delivering" -> R.drawable.background_status_processing
            "pending payment" -> R.drawable.background_status_pending
            "on hold" -> R.drawable.background_status_pending
            "pending" -> R.drawable.background_status_pending
            "completed" -> R.drawable.background_status_success
            else -> R.drawable.background_status_error
        }
        holder.status.background =
            ContextCompat.getDrawable(
                holder.itemView.context,
                backgroundDrawableId
            )
    }

    /**
     * The shader runs horizontally from 0 to the measured width of the current text, so calling
     * this before the text is set would size it wrongly; CLAMP keeps characters past that width in
     * endColor.
     */
    private fun setGradientToText(context: Context, textView: TextView) {
        val startColor = context.getColor(R.color.start_color)
        val endColor = context.getColor(R.color.end_color)
        textView.setTextColor(startColor)
        val gradient = LinearGradient(
            0f,
            0f,
            textView.paint.measureText(textView.text.toString()),
            textView.textSize,
            intArrayOf(startColor, endColor),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        textView.paint.shader = gradient
    }

    /**
     * Remaining is amount minus discount minus payment, with nulls treated as 0; for example, 100
     * - 10 - 50 = 40 is owing, while a null amount gives 0 and never counts as owing.
     */
    private fun isOwing(orderAmount: Double?, totalDiscount: Double?, totalPayment: Double?): Boolean {
        val discount = totalDiscount ?: 0.0
        val paid = totalPayment ?: 0.0
        val remaining = orderAmount?.let { it - discount - paid } ?: 0.0
        return remaining > 0.0
    }
}
