/*
 * Backs a tab pager with a replaceable list of TabScreen entries, each giving the title and
 * fragment for its page position.
 */
package com.torronix.mindricapp.activity.productDetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ProductDetailsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    private val screens = ArrayList<TabScreen>()
    fun setItems(screens: List<TabScreen>) {
        this.screens.clear()
        this.screens.addAll(screens)
        // Tells the pager the list was replaced, so it reads the new count and titles instead of
        // the old ones.
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return screens[position].title
    }

    fun getItems(): List<TabScreen> {
        return screens
    }

    override fun getItem(position: Int): Fragment {
        return screens[position].fragment
    }

    override fun getCount(): Int {
        return screens.size
    }
}
