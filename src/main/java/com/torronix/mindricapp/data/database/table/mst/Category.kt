/*
 * Maps a category record from JSON through Gson, pairing each property with the snake_case key in
 * its annotation and leaving every field mutable.
 */
package com.torronix.mindricapp.data.database.table.mst

import com.google.gson.annotations.SerializedName

/**
 * categoryImage holds a String and categoryResImage an Int; missing keys stay null and rid stays
 * 0.
 */
class Category(

    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("category_name")
    var categoryName: String? = null,

    @SerializedName("category_image")
    var categoryImage: String? = null,

    @SerializedName("category_res_image")
    var categoryResImage: Int? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null
)
