/*
 * Maps each product-details tab to a menu item id, icon, title and fragment, and finds a tab by
 * its menu item id.
 */
package com.torronix.mindricapp.activity.productDetails

import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.productDetails.tabs.ProductDescriptionFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductOverviewFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductRecommendationsFragment
import com.torronix.mindricapp.activity.productDetails.tabs.ProductReviewFragment
import com.torronix.mindricapp.baseui.BaseFragment

enum class TabScreen(
    val menuItemId: Int,
    val menuItemIconId: Int,
    val title: String,
    var fragment: BaseFragment

) {
    /**
     * Each fragment instance is created once, when the enum class is initialized, so every use of
     * a tab gets the same fragment object.
     */
    OVERVIEW(R.id.homeFragment, R.drawable.ic_gps_marker, "Overview", ProductOverviewFragment()),
    FEEDBACK(R.id.uploadFragment, R.drawable.ic_gps_marker, "Feedback", ProductReviewFragment()),
    DESCRIPTION(R.id.cartFragment, R.drawable.ic_gps_marker, "Description", ProductDescriptionFragment()),
    RECOMMENDATION(R.id.profileFragment, R.drawable.ic_gps_marker, "Recommended Products", ProductRecommendationsFragment()),

}

/**
 * Scans the constants in declaration order and returns the first one whose menuItemId matches, or
 * null when none does.
 */
fun getMainScreenForMenuItem(menuItemId: Int): TabScreen? {
    return TabScreen.values().find { it.menuItemId == menuItemId }
}
