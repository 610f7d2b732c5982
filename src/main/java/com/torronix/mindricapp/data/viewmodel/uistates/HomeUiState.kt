/*
 * Represents the home screen as loading, failed with a message, or loaded with its content lists.
 */
package com.torronix.mindricapp.data.viewmodel.uistates

import com.torronix.mindricapp.data.database.table.general.Banner
import com.torronix.mindricapp.data.database.table.general.PromoImage
import com.torronix.mindricapp.data.database.table.mst.Category

sealed class HomeUiState {
    object Loading : HomeUiState()
    data class Error(val message: String) : HomeUiState()
    /**
     * Success holds categories, promo images and banners together, so one state carries all three.
     */
    data class Success(val categoryList: List<Category>, val promoList: List<PromoImage>, val bannerList: List<Banner>) : HomeUiState()
}
