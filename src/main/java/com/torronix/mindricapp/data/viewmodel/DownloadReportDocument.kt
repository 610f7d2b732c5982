/*
 * Runs fetchReportDocument on the IO dispatcher, then posts its Boolean result to
 * _documentDownloadComplete; postValue lets the result be delivered from any thread.
 */
package com.torronix.mindricapp.data.viewmodel

import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.downloadReportDocument(fileUrl: String, context: WeakReference<Context>) {
    val finalResult = withContext(Dispatchers.IO) {
        fetchReportDocument(fileUrl, context)
    }
    _documentDownloadComplete.postValue(finalResult)
}
