/*
 * Binds a profile menu entry's title and icon into a row and forwards row taps to onItemClick.
 * Special rows are recognised by comparing the title with ProfileItemType names: the
 * delivery-address row gets both borders and the logout row gets red text. All other rows are
 * reset to the border visibility and text colors the layout had when the holder was created. That
 * reset matters because holders are recycled between rows.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.enums.ProfileItemType
import com.torronix.mindricapp.data.local.ProfileItems
import com.torronix.mindricapp.utils.setVisible
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class ProfileItemBinder : ItemBinder<ProfileItems, ProfileItemBinder.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(this.inflate(parent, R.layout.item_profile))

    override fun canBindData(item: Any) = item is ProfileItems

    override fun bindViewHolder(holder: ViewHolder, item: ProfileItems) {
        holder.title.text = item.title
        holder.image.setImageResource(item.profileImage)

        // Matching is by exact title text, so an item whose title equals the enum's typeName is
        // styled as that type regardless of its other fields.
        if (item.title == ProfileItemType.DELIVERY_ADDRESS.typeName) {
            holder.topBorder.setVisible()
            holder.bottomBorder.setVisible()
        } else {
            // Restores the layout defaults captured at construction, undoing borders shown when
            // this holder last displayed the delivery-address row.
            holder.topBorder.visibility = holder.defaultTopBorderVisibility
            holder.bottomBorder.visibility = holder.defaultBottomBorderVisibility
        }
        if (item.title == ProfileItemType.LOGOUT.typeName)
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_800))
        else
            holder.title.setTextColor(holder.defaultTitleColors)

        holder.itemView.setOnClickListener {
            holder.onItemClick()
        }
    }

    class ViewHolder(itemView: View) : ItemViewHolder<ProfileItems>(itemView) {
        var title: TextView = itemView.findViewById(R.id.profile_title)
        var image: ImageView = itemView.findViewById(R.id.profile_item_image)
        var topBorder: View = itemView.findViewById(R.id.top_border)
        var bottomBorder: View = itemView.findViewById(R.id.bottom_border)
        /**
         * Captured right after inflation, before any bind changes them, so these hold the layout's
         * own values for later resets.
         */
        val defaultTitleColors = title.textColors
        val defaultTopBorderVisibility = topBorder.visibility
        val defaultBottomBorderVisibility = bottomBorder.visibility
    }
}
