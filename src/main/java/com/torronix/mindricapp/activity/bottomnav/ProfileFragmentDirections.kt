/*
 * Supplies navigation actions from the profile screen. Each factory wraps a fixed action ID in an
 * ActionOnlyNavDirections, which carries no arguments, and the private constructor leaves only the
 * companion functions to call.
 */
package com.torronix.mindricapp.activity.bottomnav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torronix.mindricapp.R

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionProfileFragmentToOrderListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_orderListFragment)

    fun actionProfileFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_accountFragment)

    fun actionProfileFragmentToAboutTorroNixFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_aboutTorroNixFragment)
  }
}
