/*
 * Binds Category items in one of two styles chosen at construction: isListView picks the larger or
 * smaller layout and how each card is coloured. Binding writes the chosen background colour into
 * the item's categoryResImage and then paints the CardView from that field, so the model keeps the
 * colour afterwards. In the small style, contrastColor picks black or white text to stay readable
 * on the card colour.
 */
package com.torronix.mindricapp.data.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.utils.AndroidUtils
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class CategoryBinder(val isListView: Boolean) : ItemBinder<Category, CategoryBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : ItemViewHolder<Category>(itemView) {
        var title: TextView = itemView.findViewById(R.id.category_title)
        var image: ImageView = itemView.findViewById(R.id.category_image)
        var container: CardView = itemView.findViewById(R.id.container)
    }

    public override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = when (isListView) {
            true -> {inflate(parent, R.layout.item_category_big)}
            false -> {inflate(parent, R.layout.item_category_small)}
        }
        return ViewHolder(view)
    }

    public override fun bindViewHolder(holder: ViewHolder, item: Category) {
        holder.title.text = item.categoryName

        when (isListView) {
            true -> {
                // The colour is looked up by the row's adapter position, not by the category.
                item.categoryResImage = AndroidUtils.getRandomMaterialColor(holder.itemView.context, holder.bindingAdapterPosition)
            }
            else -> {
                // serverId -1 marks the "see all" entry
                if (item.serverId == -1) {
                    // A transparent card, fixed dark text and the see-all icon at the start set
                    // this entry apart from the coloured category cards.
                    item.categoryResImage =
                        ContextCompat.getColor(holder.itemView.context, android.R.color.transparent)
                    holder.title.setTextColor(Color.parseColor("#3C3C43"))
                    holder.title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_see_all), null, null, null)
                } else {
                    item.categoryResImage =
                        AndroidUtils.getHomeColor(holder.itemView.context, holder.bindingAdapterPosition)
                    holder.title.setTextColor(item.categoryResImage?.let { contrastColor(it) }!!)
                    // Clears the see-all icon in case this recycled holder last showed that entry.
                    holder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }

        item.categoryResImage?.let {
            holder.container.setCardBackgroundColor(it.toInt())
        } ?: Unit

        holder.itemView.setOnClickListener {
            holder.onItemClick()
        }
    }

    fun contrastColor(color: Int): Int {
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)
        // Weighted brightness in the range 0..1. Yellow (255, 255, 0) gives (76.245 + 149.685) /
        // 255 ≈ 0.886, so the text is black. Blue (0, 0, 255) gives 29.07 / 255 ≈ 0.114, so the
        // text is white.
        val yiq = (red * 0.299 + green * 0.587 + blue * 0.114) / 255

        return if (yiq > 0.5) Color.BLACK else Color.WHITE
    }

    public override fun canBindData(item: Any): Boolean {
        return item is Category
    }

}
