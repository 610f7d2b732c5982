/*
 * Renders Address rows for an mva3 multi-view list and forwards the row's three button taps to the
 * AddressListener given at construction. createViewHolder inflates item_address and caches its
 * views in ViewHolder. bindViewHolder fills the text, marks the active address and wires the
 * buttons. canBindData limits this binder to Address items.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.general.Address
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class AddressBinder(private val addressListener: AddressListener) : ItemBinder<Address, AddressBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : ItemViewHolder<Address>(itemView) {
        var addressName: TextView = itemView.findViewById(R.id.address_name)
        var lonlat: TextView = itemView.findViewById(R.id.lon_lat)
        var editImage: ImageButton = itemView.findViewById(R.id.edit_address)
        var deleteImage: ImageButton = itemView.findViewById(R.id.delete_address)
        var pickGpsFromMap: ImageButton = itemView.findViewById(R.id.pick_gps_from_map)
    }

    public override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = inflate(parent, R.layout.item_address)
        return ViewHolder(view)
    }

    public override fun bindViewHolder(holder: ViewHolder, item: Address) {
        holder.addressName.text = item.location
        // Coordinates are shown latitude first, then longitude, joined by " | ", for example
        // "12.97 | 77.59".
        holder.lonlat.text = String.format("%s | %s", item.latitude, item.longitude)

        // "A" marks the active address
        if (item.status == "A") {
            // Each branch sets all four compound drawables. A recycled row that earlier showed the
            // check on the right loses it when it is bound to an inactive address.
            holder.addressName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_gps_marker), null, ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_check), null)
        }
        else {
            holder.addressName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_gps_marker), null, null, null)
        }

        // The position is read when the button is tapped, not at bind time, so it follows later
        // moves of the row. Each listener call also passes the bound Address itself.
        holder.editImage.setOnClickListener {
            addressListener.onEditClickListener(item, holder.bindingAdapterPosition)
        }

        holder.deleteImage.setOnClickListener {
            addressListener.onDeleteClickListener(item, holder.bindingAdapterPosition)
        }

        holder.pickGpsFromMap.setOnClickListener {
            addressListener.onOpenMapClickListener(item, holder.bindingAdapterPosition)
        }
    }

    public override fun canBindData(item: Any): Boolean {
        return item is Address
    }

    interface AddressListener {
        fun onEditClickListener(item: Address, position: Int)
        fun onDeleteClickListener(item: Address, position: Int)
        fun onOpenMapClickListener(item: Address, position: Int)
    }
}
