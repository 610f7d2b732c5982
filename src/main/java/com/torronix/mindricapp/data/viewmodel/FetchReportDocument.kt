/*
 * Downloads a file from a given URL, writes its body to disk under a name guessed from that URL,
 * and posts the local path to _reportDownloadPath. It returns true only when the response succeeds
 * and the disk write reports success. Nothing is posted when the response fails.
 */
package com.torronix.mindricapp.data.viewmodel

import android.content.Context
import android.util.Log
import android.webkit.URLUtil
import com.torronix.mindricapp.utils.WriteResponseBodyToDisk
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.fetchReportDocument(fileUrl: String, context: WeakReference<Context>): Boolean {
    val response = coroutineScope {
        async { apiService.downloadFileWithFixedUrl(fileUrl) }
            .await()
    }

    var fileSaved = false
    if (response.isSuccessful) {
        // The name of the file is guessed from the URL
        val writeResponseBodyToDisk = response.body()?.let { WriteResponseBodyToDisk(it, URLUtil.guessFileName(fileUrl, null, null), context.get()) }
        // A null body gives no writer, so fileSaved falls back to false.
        fileSaved = writeResponseBodyToDisk?.writeResponseBodyToDisk() ?: false
        withContext(Dispatchers.Main) {
            // An empty string marks a failed save, so observers get a value whether or not the
            // write worked.
            val filePath = if(fileSaved) { writeResponseBodyToDisk?.localPath ?: "" } else { "" }
            _reportDownloadPath.postValue(filePath)
        }
        Log.d("Credit document download", "file download was a success? $fileSaved")
    }
    return fileSaved
}
