/*
 * Wraps a product list response; code defaults to 0, the rest to null.
 */
package com.torronix.mindricapp.data.local

data class ProductPojoResponse(
	var status: String? = null,
	var code: Int? = 0,
	var message: String? = null,
	val data: List<DataItem>? = null

)
