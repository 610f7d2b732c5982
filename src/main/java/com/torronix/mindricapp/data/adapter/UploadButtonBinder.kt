/*
 * Binds a String item to a single upload button whose taps are forwarded through
 * holder.onItemClick; the string value itself is not read while binding.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.torronix.mindricapp.R
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class UploadButtonBinder: ItemBinder<String, UploadButtonBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : ItemViewHolder<String>(itemView) {
        var uploadButton: Button = itemView.findViewById(R.id.upload_order_button)
    }

    /**
     * Any String in the adapter's list matches this binder, so each one renders as an upload
     * button.
     */
    override fun canBindData(item: Any): Boolean {
        return item is String
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(inflate(parent, R.layout.item_upload_order_button))

    override fun bindViewHolder(holder: ViewHolder, item: String) {
        holder.uploadButton.setOnClickListener {
            holder.onItemClick()
        }
    }
}
