/*
 * Describes one unit option for a product, with strength, description and price.
 */
package com.torronix.mindricapp.data.local

import com.torronix.mindricapp.data.database.table.mst.Unit

/**
 * Both the raw unit_id and the nested units object are carried, and every field may be null.
 */
data class ProductUnits(
	val id: Int? = null,
	val product_id: Int? = null,
	val unit_id: Int? = null,
	val strength: String? = null,
	val description: String? = null,
	val units: Unit? = null,
	val price: Double? = null
)
