/*
 * Describes a promotion with a name, description and discount percentage, mapped to and from JSON
 * through Gson annotations.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import java.util.Date

/**
 * When built without those values, createdDate takes the current time formatted with
 * Constants.DATE_PATTERNS[9], and the discount and deleted default to zero.
 */
class Promo (
    var rid: Int = 0,
    @SerializedName("id") var serverId: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("discount_percentage") var discountPercentage: Double? = 0.0,
    @SerializedName("deleted") var deleted: Int = 0,
    @SerializedName("created_at") var createdDate: String? = AndroidUtils.dateToFormattedString(Date(), Constants.DATE_PATTERNS[9]),
    @SerializedName("updated_at") var updatedDate: String? = null,
)
