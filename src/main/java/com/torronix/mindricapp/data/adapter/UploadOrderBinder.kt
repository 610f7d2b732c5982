/*
 * Binds each UploadOrderImage in the upload-order list to a row that shows the image and a delete
 * button. canBindData claims the items, createViewHolder inflates the row, and bindViewHolder
 * loads the image URI with Glide and wires both buttons to the shared UploadOrderListener. Each
 * tap hands the listener the bound item and the row's position.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.bottomnav.UploadOrderFragment
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class UploadOrderBinder(
    private val uploadOrderListener: UploadOrderListener
) :
    ItemBinder<UploadOrderFragment.UploadOrderImage, UploadOrderBinder.ViewHolder>() {


    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = inflate(parent, R.layout.item_upload_order)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: ViewHolder, item: UploadOrderFragment.UploadOrderImage) {
        // A placeholder shows while the image loads and stays if loading fails, so a bad or
        // missing URI leaves no empty row.
        Glide.with(holder.itemView.context)
            .load(item.imageUri)
            .placeholder(R.drawable.place_holder)
            .error(R.drawable.place_holder)
            .into(holder.image)

        // Listeners are set again on every bind, so a reused row always reports its current item
        // rather than the one it showed before.
        holder.image.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so it follows
            // any moves in the list since binding.
            uploadOrderListener.onOpenImageClickListener(item, holder.adapterPosition)
        }

        holder.deleteImage.setOnClickListener {
            uploadOrderListener.onDeleteClickListener(item, holder.adapterPosition)
        }

    }

    class ViewHolder(itemView: View) : ItemViewHolder<UploadOrderFragment.UploadOrderImage>(
        itemView
    ) {
        var image: RoundedImageView = itemView.findViewById(R.id.image)
        var deleteImage: ImageButton = itemView.findViewById(R.id.delete_image)
    }

    override fun canBindData(item: Any): Boolean {
        return item is UploadOrderFragment.UploadOrderImage
    }

    /**
     * Implemented by the screen that owns the list; it decides what opening or deleting an image
     * does.
     */
    interface UploadOrderListener {
        fun onOpenImageClickListener(
            item: UploadOrderFragment.UploadOrderImage,
            position: Int
        )
        fun onDeleteClickListener(
            item: UploadOrderFragment.UploadOrderImage,
            position: Int
        )
    }
}
