// Stand-in for io.ak1.BubbleTabBar (the BubbleTabBar library, not served by the registry): a
// bottom tab bar built from a menu resource, with only the members the app calls.
package io.ak1

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import standins.views.AppAttrs

/**
 * One tab per visible item of the menu named by app:bubbletab_menuResource (icon and title of
 * each item; the item's id is what listeners receive). The selected tab shows its title beside
 * its icon inside a tinted bubble; the others show only their icon. A tap selects the tab and
 * reports its item id to every listener added with [addBubbleListener].
 *
 * XML attributes (app namespace): bubbletab_menuResource (reference), bubbletab_color (color of
 * unselected icons), bubbletab_selectedColor (color of the selected icon, title and bubble),
 * bubbletab_iconSize (dimension).
 */
class BubbleTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnBubbleClickListener {
        fun onBubbleClick(@IdRes id: Int)
    }

    private class Tab(val id: Int, val view: LinearLayout, val icon: ImageView, val title: TextView)

    private val tabs = ArrayList<Tab>()
    private val listeners = ArrayList<OnBubbleClickListener>()
    private var color = Color.GRAY
    private var selectedColor = Color.BLACK
    private var iconSize = AppAttrs.dp(context, 24f).toInt()

    /** Index of the selected tab, -1 when there are none. */
    var selectedPosition: Int = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        var menuRes = 0
        AppAttrs.read(
            context, attrs,
            arrayOf("bubbletab_menuResource", "bubbletab_color", "bubbletab_selectedColor", "bubbletab_iconSize")
        ) {
            menuRes = it.resourceId("bubbletab_menuResource")
            color = it.color("bubbletab_color", color)
            selectedColor = it.color("bubbletab_selectedColor", selectedColor)
            iconSize = it.dimen("bubbletab_iconSize", iconSize.toFloat()).toInt()
        }
        if (menuRes != 0) setMenuResource(menuRes)
    }

    /** Replaces the tabs with the visible items of [menuRes]; the first becomes selected. */
    fun setMenuResource(@MenuRes menuRes: Int) {
        val menu: Menu = PopupMenu(context, this).menu
        MenuInflater(context).inflate(menuRes, menu)
        removeAllViews()
        tabs.clear()
        val pad = AppAttrs.dp(context, 10f).toInt()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (!item.isVisible) continue
            val cell = LinearLayout(context)
            cell.orientation = HORIZONTAL
            cell.gravity = Gravity.CENTER
            cell.setPadding(pad, pad / 2, pad, pad / 2)
            cell.isClickable = true
            cell.contentDescription = item.title
            val icon = ImageView(context)
            icon.setImageDrawable(item.icon)
            val title = TextView(context)
            title.text = item.title
            title.setSingleLine()
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            title.setPadding(pad / 2, 0, 0, 0)
            cell.addView(icon, LayoutParams(iconSize, iconSize))
            cell.addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            val holder = LinearLayout(context)
            holder.gravity = Gravity.CENTER
            holder.addView(cell, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(holder, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            val tab = Tab(item.itemId, cell, icon, title)
            tabs.add(tab)
            val position = tabs.size - 1
            cell.setOnClickListener { setSelected(position, true) }
        }
        selectedPosition = -1
        if (tabs.isNotEmpty()) setSelected(0, false) else invalidate()
    }

    fun addBubbleListener(listener: OnBubbleClickListener) {
        listeners.add(listener)
    }

    /** Selects the tab at [position]; with [callListener], reports its item id to the listeners. */
    fun setSelected(position: Int, callListener: Boolean = true) {
        if (position !in tabs.indices) return
        selectedPosition = position
        tabs.forEachIndexed { i, tab -> style(tab, i == position) }
        if (callListener) {
            val id = tabs[position].id
            for (l in ArrayList(listeners)) l.onBubbleClick(id)
        }
    }

    /** Selects the tab of the menu item [id]; with [callListener], reports it to the listeners. */
    fun setSelectedWithId(@IdRes id: Int, callListener: Boolean = true) {
        val position = tabs.indexOfFirst { it.id == id }
        if (position >= 0) setSelected(position, callListener)
    }

    private fun style(tab: Tab, selected: Boolean) {
        tab.view.isSelected = selected
        tab.title.visibility = if (selected) View.VISIBLE else View.GONE
        tab.title.setTextColor(selectedColor)
        tab.icon.imageTintList = ColorStateList.valueOf(if (selected) selectedColor else color)
        tab.view.background = if (selected) GradientDrawable().apply {
            cornerRadius = AppAttrs.dp(context, 100f)
            setColor(Color.argb(40, Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor)))
        } else null
    }
}
