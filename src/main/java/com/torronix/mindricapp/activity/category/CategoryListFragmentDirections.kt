/*
 * Supplies the one navigation action from the category list to the category details screen, as
 * argument-free NavDirections built from its action id.
 */
package com.torronix.mindricapp.activity.category

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torronix.mindricapp.R

class CategoryListFragmentDirections private constructor() {
    companion object {
        fun actionCategoryListFragmentToCategoryDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_categoryListFragment_to_categoryDetailsFragment)
    }
}
