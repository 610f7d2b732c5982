/*
 * Holds a banner read from server JSON and cached in a DBFlow table. Each JSON key maps to a
 * differently named field through @SerializedName.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.AppDatabase
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * rid is the local key, and serverId carries the server's "id", so the same banner saved twice
 * gets two rows.
 */
@Table(database = AppDatabase::class)
class Banner(
    @PrimaryKey(autoincrement = true)
    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("image_title")
    var title: String? = null,

    @SerializedName("image_description")
    var description: String? = null,

    @SerializedName("banner_image")
    var image: String? = null,

    @SerializedName("created_at")
    var createdDate: String? = null
)
