/*
 * Copies a response body into a named file in app storage and records the file's absolute path
 * once the copy completes.
 */
package com.torronix.mindricapp.utils

import android.content.Context
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

/**
 * Saves a downloaded file under the app's files folder; localPath is where it went.
 */
class WriteResponseBodyToDisk(
    private val body: ResponseBody,
    private val fileName: String,
    private val context: Context?
) {
    var localPath: String? = null

    fun writeResponseBodyToDisk(): Boolean {
        // External app files come first, then the internal filesDir; with no context it returns
        // false before reading the body.
        val folder = context?.getExternalFilesDir(null) ?: context?.filesDir ?: return false
        val file = File(folder, fileName)
        return try {
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            localPath = file.absolutePath
            true
        } catch (e: IOException) {
            false
        }
    }
}
