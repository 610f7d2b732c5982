/*
 * Holds a saved address that Gson fills from server JSON and DBFlow stores in a local table. rid
 * is the local auto-incremented key, and serverId keeps the server's "id" separately. Because
 * every parameter has a default, missing JSON fields keep them: latitude and longitude become
 * empty strings, and status becomes "I".
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.AppDatabase
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * Latitude and longitude are strings, not numbers, matching the TEXT columns added in Migration9.
 */
@Table(database = AppDatabase::class)
class Address(
    @PrimaryKey(autoincrement = true)
    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("contact")
    var contact: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("location")
    var location: String? = null,

    @SerializedName("longitude")
    var longitude: String? = "",

    @SerializedName("latitude")
    var latitude: String? = "",

    @SerializedName("status")
    var status: String? = "I",

    @SerializedName("deleted")
    var deleted: Int? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null
)
