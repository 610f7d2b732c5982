/*
 * Gson fills this rating record from JSON, each annotated property taking its named key.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the defaults: rid 0, specialQuoteEligibility false, others null; stars stays
 * text while rating is an Int, and timestamps remain unparsed strings.
 */
class Rating(
    var rid: Int = 0,
    @SerializedName("id")
    var serverId: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("stars")
    var stars: String? = null,
    @SerializedName("rating")
    var rating: Int? = null,
    @SerializedName("special_quote_eligibility")
    var specialQuoteEligibility: Boolean? = false,
    @SerializedName("benefits")
    var benefits: String? = null,
    @SerializedName("created_at")
    var createdDate: String? = null,
    @SerializedName("created_by")
    var createdBy: String? = null,
    @SerializedName("updated_at")
    var updatedDate: String? = null,
    @SerializedName("updated_by")
    var updatedBy: String? = null
)
