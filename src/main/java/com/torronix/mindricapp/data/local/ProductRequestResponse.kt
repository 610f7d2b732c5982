/*
 * Carries a response with a code, a message, a list of ProductRequest entries that may each be
 * null, and a data_one value.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.general.ProductRequest

/**
 * dataOne is typed Any?, so callers must check its runtime type.
 */
data class ProductRequestResponse(
	@SerializedName("code")
	val code: Int? = null,
	@SerializedName("data_one")
	val dataOne: Any? = null,
	@SerializedName("data")
	val data: List<ProductRequest?>? = null,
	@SerializedName("message")
	val message: String? = null

)
