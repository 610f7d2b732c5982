/*
 * Pages a list of MainScreen values, and each page shows the fragment held by its enum constant.
 * setItems swaps the whole list and then notifies the pager.
 */
package com.torronix.mindricapp.activity.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
	
	private val screens = mutableListOf<MainScreen>()
	
	fun setItems(screens: List<MainScreen>) {
		this.screens.clear()
		this.screens.addAll(screens)
		notifyDataSetChanged()
	}
	
	/**
	 * A read-only view of the same list, so it reflects later setItems calls.
	 */
	val items: List<MainScreen>
		get() = screens
	
	override fun getItem(position: Int): Fragment {
		return screens[position].fragment
	}
	
	override fun getCount(): Int {
		return screens.size
	}
}
