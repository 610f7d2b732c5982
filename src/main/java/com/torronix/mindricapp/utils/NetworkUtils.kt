package com.torronix.mindricapp.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * True when there is an active, connected network; a null context counts as offline.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
