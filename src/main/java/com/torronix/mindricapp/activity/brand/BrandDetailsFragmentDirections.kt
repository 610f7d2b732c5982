/*
 * Provides the brand-to-product-details navigation action as argument-free NavDirections; the
 * private constructor leaves only the companion factory.
 */
package com.torronix.mindricapp.activity.brand

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torronix.mindricapp.R

class BrandDetailsFragmentDirections private constructor() {
    companion object {
        fun actionBrandDetailsFragmentToProductDetailsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_brandDetailsFragment_to_productDetailsFragment)
    }
}
