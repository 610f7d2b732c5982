// Stand-in for ImagePicker's com.github.dhaval2404.imagepicker.util.FileUriUtils (not served by the
// registry): the file system path of an image Uri; a content Uri is copied into the cache first.
package com.github.dhaval2404.imagepicker.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUriUtils {

    fun getRealPath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> copyToCache(context, uri)?.absolutePath
            else -> null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): File? {
        val resolver = context.contentResolver
        var name: String? = null
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) name = cursor.getString(0)
        }
        val fileName = (name ?: uri.lastPathSegment ?: "image").replace('/', '_')
        val dir = File(context.cacheDir, "image_picker").apply { mkdirs() }
        val file = File(dir, fileName)
        val input = resolver.openInputStream(uri) ?: return null
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file
    }
}
