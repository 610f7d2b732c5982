/*
 * Describes one image entry whose image, product_id and id fields are nullable and default to
 * null.
 */
package com.torronix.mindricapp.data.local

data class ImagesItem(
    val image: String? = null,

    val product_id: String? = null,

    val id: Int? = null
)
