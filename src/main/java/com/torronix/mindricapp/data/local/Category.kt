/*
 * Category record with name, description and audit fields; timestamps are strings and user ids are
 * ints.
 */
package com.torronix.mindricapp.data.local

data class Category(
    val id: Int? = null,
    val category_name: String? = null,
    val description: String? = null,
    val updated_at: String? = null,
    val updated_by: Int? = null,
    val created_at: String? = null,
    val created_by: Int? = null
)
