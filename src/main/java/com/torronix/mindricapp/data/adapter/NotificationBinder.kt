package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.torronix.mindricapp.R
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class NotificationBinder: ItemBinder<com.torronix.mindricapp.data.database.table.general.Notification, NotificationBinder.ViewHolder>() {
    class ViewHolder(itemView: View): ItemViewHolder<com.torronix.mindricapp.data.database.table.general.Notification>(itemView) {
        var title: TextView = itemView.findViewById(R.id.notification_title)
        var dot: ImageView = itemView.findViewById(R.id.dot)
        var date: TextView = itemView.findViewById(R.id.date)
        val defaultTypeface = title.typeface
    }

    override fun canBindData(item: Any): Boolean {
        return item is com.torronix.mindricapp.data.database.table.general.Notification
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = inflate(parent, R.layout.item_notification)
        return ViewHolder(itemView)
    }

    override fun bindViewHolder(holder: ViewHolder, item: com.torronix.mindricapp.data.database.table.general.Notification) {
        holder.title.text = item.title
        // Read rows are styled in place; unread rows keep the dot and the layout's own font.
        if (item.isRead) {
            // INVISIBLE keeps the dot's space, so titles line up with unread rows.
            holder.dot.visibility = View.INVISIBLE
            val typeFace = ResourcesCompat.getFont(holder.itemView.context, R.font.poppins_regular)
            holder.title.typeface = typeFace
        } else {
            holder.dot.visibility = View.VISIBLE
            holder.title.typeface = holder.defaultTypeface
        }
        holder.date.text = item.createdDate
        holder.itemView.setOnClickListener {
            holder.onItemClick()
        }
    }
}
