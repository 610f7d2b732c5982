/*
 * Brand record with name, image and audit fields; timestamps are strings and user ids are ints.
 */
package com.torronix.mindricapp.data.local

data class Brand(
    val id: Int? = null,
    val brand_name: String? = null,
    val brand_image: String? = null,
    val updated_at: String? = null,
    val updated_by: Int? = null,
    val created_at: String? = null,
    val created_by: Int? = null,
)
