/*
 * Gson fills this review record from the annotated JSON keys, with the author nested as a Client
 * object beside its client_id.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.Client

/**
 * rating defaults to 0.0 where every other field defaults to null, and createdAt stays a plain
 * string.
 */
data class ReviewsItem (

  @SerializedName("review"     ) val review    : String?      = null,
  @SerializedName("product_id" ) val productId : Int?         = null,
  @SerializedName("rating"     ) val rating    : Double?      = 0.0,
  @SerializedName("created_at" ) val createdAt : String?      = null,
  @SerializedName("client"     ) val client    : Client?   = null,
  @SerializedName("id"         ) val id        : Int?         = null,
  @SerializedName("client_id"  ) val clientId  : Int?         = null



)
