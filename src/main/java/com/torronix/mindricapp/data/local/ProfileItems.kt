package com.torronix.mindricapp.data.local

import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.enums.ProfileItemType

/**
 * A row of the profile menu. The title is the row type's name, which ProfileItemBinder compares
 * with the type names to style rows.
 */
data class ProfileItems(
    val title: String = "",
    val profileImage: Int = 0,
    val itemType: ProfileItemType = ProfileItemType.ACCOUNT
) {

    /**
     * One row for each ProfileItemType, in the order the types are declared.
     */
    fun retrieveList(): List<ProfileItems> = ProfileItemType.values().map {
        ProfileItems(it.typeName, icon(it), it)
    }

    private fun icon(type: ProfileItemType): Int = when (type) {
        ProfileItemType.ACCOUNT, ProfileItemType.DELETE -> R.drawable.ic_user
        ProfileItemType.ORDER -> R.drawable.ic_cart
        ProfileItemType.DELIVERY_ADDRESS -> R.drawable.ic_gps_marker
        ProfileItemType.REPORTS -> R.drawable.ic_cloud_download
        ProfileItemType.PRODUCT_REQUESTS -> R.drawable.ic_upload_order
        ProfileItemType.ABOUT, ProfileItemType.SUPPORT -> R.drawable.ic_home
        else -> R.drawable.ic_file
    }
}
