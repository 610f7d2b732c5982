/*
 * Mutable Gson reply holding a list of brands under data, or one brand under data_one.
 */
package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.data.database.table.mst.Brand

class BrandsResponse {
    /**
     * Fields without an annotation are matched to JSON keys by their own names.
     */
    var code: Int? = 0

    @SerializedName("data")
    var data: List<Brand>? = null

    @SerializedName("data_one")
    var dataObject: Brand? = null


    var message: String? = null
    var status: String? = null

}
