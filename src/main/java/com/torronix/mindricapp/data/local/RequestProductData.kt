/*
 * Gson fills this record from JSON, matching each property to the snake_case key in its
 * annotation; every field is nullable.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

/**
 * The timestamps are UpdatedAt and CreatedAt objects rather than strings, id is a String while
 * clientId is an Int, and comment stays untyped.
 */
data class RequestProductData (

  @SerializedName("updated_at"    ) val updatedAt    : UpdatedAt?   = null,
  @SerializedName("updated_by"    ) val updatedBy    : Int?             = null,
  @SerializedName("description"   ) val description  : String?          = null,
  @SerializedName("created_at"    ) val createdAt    : CreatedAt?   = null,
  @SerializedName("comment"       ) val comment      : Any?             = null,
  @SerializedName("id"            ) val id           : String?          = null,
  @SerializedName("medicine_name" ) val medicineName : String?          = null,
  @SerializedName("client_id"     ) val clientId     : Int?             = null,
  @SerializedName("status"        ) val status       : String?          = null

)
