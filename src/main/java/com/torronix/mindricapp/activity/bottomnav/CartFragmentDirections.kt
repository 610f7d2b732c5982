/*
 * Gives the navigation action from the cart screen to the explore screen, which carries no
 * arguments.
 */
package com.torronix.mindricapp.activity.bottomnav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torronix.mindricapp.R

/**
 * The private constructor means there are no instances; callers use the companion function.
 */
class CartFragmentDirections private constructor() {
    companion object {
        fun actionCartFragmentToExploreFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cartFragment_to_exploreFragment)
    }
}
