/*
 * Supplies the one navigation action from the category details screen to the product details
 * screen, as argument-free NavDirections built from its action id.
 */
package com.torronix.mindricapp.activity.category

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torronix.mindricapp.R

class CategoryDetailsFragmentDirections private constructor() {
    companion object {
        fun actionCategoryDetailsFragmentToProductDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_categoryDetailsFragment_to_productDetailsFragment)
    }
}
