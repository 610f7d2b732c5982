/*
 * Mutable Gson reply holding a list of categories under data, or one category under data_one.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.Category

class CategoryResponse {
    var code: Int? = 0

    @SerializedName("data")
    var data: List<Category>? = null

    @SerializedName("data_one")
    var dataObject: Category? = null


    /**
     * Gson matches these unannotated fields to keys of the same name.
     */
    var message: String? = null
    var status: String? = null

}
