/*
 * Binds each bottom navigation entry to its menu item id, icon, title string and fragment. Each
 * constant creates its fragment once, when the enum class is first initialised. That single
 * instance is what MainPagerAdapter returns for the page, and because fragment is a var it can be
 * swapped at runtime. getMainScreenForMenuItem maps a selected menu id back to its constant.
 */
package com.torronix.mindricapp.activity.main

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.bottomnav.CartFragment
import com.torronix.mindricapp.activity.bottomnav.HomeFragment
import com.torronix.mindricapp.activity.bottomnav.ProfileFragment
import com.torronix.mindricapp.activity.bottomnav.UploadOrderFragment
import com.torronix.mindricapp.baseui.BaseFragment

enum class MainScreen(@param:IdRes @field:IdRes val menuItemId: Int, @param:DrawableRes @field:DrawableRes val menuItemIconId: Int, @param:StringRes @field:StringRes val titleStringId: Int, var fragment: BaseFragment) {
	
	HOME(
		 menuItemId = R.id.homeFragment,
		 menuItemIconId = R.drawable.ic_home,
		 titleStringId = R.string.bottom_nav_home,
		 fragment = HomeFragment()
	),
	
	UPLOAD_ORDER(
		 menuItemId = R.id.uploadFragment,
		 menuItemIconId = R.drawable.ic_upload_order,
		 titleStringId = R.string.bottom_nav_upload,
		 fragment = UploadOrderFragment()
	),
	
	CART(
		 menuItemId = R.id.cartFragment,
		 menuItemIconId = R.drawable.ic_cart,
		 titleStringId = R.string.bottom_nav_cart,
		 fragment = CartFragment()
	),
	
	PROFILE(
		 menuItemId = R.id.profileFragment,
		 menuItemIconId = R.drawable.ic_user,
		 titleStringId = R.string.bottom_nav_profile,
		 fragment = ProfileFragment()
	);
}
