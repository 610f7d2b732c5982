/*
 * Shows Brand items as a name plus a remotely loaded logo in an mva3 list. ViewHolder caches the
 * item_brands views, and bindViewHolder fills them and routes taps to the holder's own item click
 * handling. canBindData claims only Brand items.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torronix.mindricapp.R
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.data.database.table.mst.Brand
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class BrandBinder : ItemBinder<Brand, BrandBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : ItemViewHolder<Brand>(itemView) {
        var title: TextView = itemView.findViewById(R.id.brand_name)
        var image: ImageView = itemView.findViewById(R.id.brand_image)
    }

    public override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = inflate(parent, R.layout.item_brands)
        return ViewHolder(view)
    }

    public override fun bindViewHolder(holder: ViewHolder, item: Brand) {
        holder.title.text = item.brandName

        // brandImage is appended to Constants.BASE_URL, so it is expected to be a path relative to
        // that base. The same placeholder shows while loading and when the load fails.
        Glide.with(holder.itemView.context)
            .load(Constants.BASE_URL + item.brandImage)
            .placeholder(R.drawable.place_holder)
            .error(R.drawable.place_holder)
            .into(holder.image)

        holder.itemView.setOnClickListener {
            holder.onItemClick()
        }
    }

    public override fun canBindData(item: Any): Boolean {
        return item is Brand
    }

}
