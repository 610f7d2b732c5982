/*
 * Supplies the navigation directions for leaving the market screen. Each companion function wraps
 * one navigation action id in an ActionOnlyNavDirections, which a caller hands to a NavController
 * to reach the category list, brand list, product details, category details, brand details,
 * notification or cart destination. None of these actions carries arguments.
 */
package com.torronix.mindricapp.activity.bottomnav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torronix.mindricapp.R

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class HomeFragmentDirections private constructor() {
    companion object {
        fun actionMarketFragmentToCategoryListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_marketFragment_to_categoryListFragment)

        fun actionMarketFragmentToBrandListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_marketFragment_to_brandListFragment)

        fun actionMarketFragmentToProductDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_marketFragment_to_productDetailsFragment)

        fun actionMarketFragmentToCategoryDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_marketFragment_to_categoryDetailsFragment)

        fun actionMarketFragmentToBrandDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_marketFragment_to_brandDetailsFragment)

        fun actionMarketFragmentToNotificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_marketFragment_to_notificationFragment)

        fun actionMarketFragmentToCartFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_marketFragment_to_cartFragment)
    }
}
