/*
 * Gives a navigation action from the brand list to brand details that carries no arguments; only
 * the companion factory is callable.
 */
package com.torronix.mindricapp.activity.brand

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torronix.mindricapp.R

class BrandListFragmentDirections private constructor() {
  companion object {
    fun actionBrandListFragmentToBrandDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_brandListFragment_to_brandDetailsFragment)
  }
}
