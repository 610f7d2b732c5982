package com.torronix.mindricapp.data.local

import com.google.gson.annotations.SerializedName

/**
 * Reply to opr/add; only the code is read (200 means the estimate was made).
 */
data class CreateEstimateResponse(
    @SerializedName("code") val code: Int? = null
)
