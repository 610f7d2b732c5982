/*
 * Sets what a promotion applies to and when, with start and end dates kept as strings and the
 * creator and updater ids.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import java.util.Date

/**
 * The key promo_id fills name and target fills description; targetId defaults to the enum's
 * PRODUCT type, written with its full package because the simple name PromoTarget here means this
 * class.
 */
class PromoTarget (
    var rid: Int = 0,
    @SerializedName("id") var serverId: Int? = null,
    @SerializedName("promo_id") var name: String? = null,
    @SerializedName("target") var description: String? = null,
    @SerializedName("target_id") var targetId: String? = com.torronix.mindricapp.data.enums.PromoTarget.PRODUCT.type,
    @SerializedName("start_date") var startDate: String? = null,
    @SerializedName("end_date") var endDate: String? = null,
    @SerializedName("created_by") var createdBy: Int? = 0,
    @SerializedName("updated_by") var updatedBy: Int? = 0,
    @SerializedName("created_at") var createdDate: String = AndroidUtils.dateToFormattedString(Date(), Constants.DATE_PATTERNS[9]),
    @SerializedName("updated_at") var updatedDate: String? = null,
)
