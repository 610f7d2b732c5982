/*
 * Tracks an upload of one credit buyer document for the cart fragment. The document record is
 * written to the local DBFlow database only after the server accepts the upload. Failures are
 * logged, and the user sees a toast only for upload errors. Progress and completion callbacks do
 * nothing.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.content.Context
import android.util.Log
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.utils.showNormalToast
import com.raizlabs.android.dbflow.config.FlowManager
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

class CreditDocumentUploadObserver(
    private val fragment: CartFragment,
    private val document: CreditBuyerDocument
) :
    RequestObserverDelegate {
    override fun onProgress(context: Context, uploadInfo: UploadInfo) {}
    override fun onSuccess(
        context: Context,
        uploadInfo: UploadInfo,
        serverResponse: ServerResponse
    ) {
        fragment.viewModel.repository
        // Saves the held document through its table's model adapter, using that table's writable
        // database.
        val writableDatabase = FlowManager.getWritableDatabaseForTable(CreditBuyerDocument::class.java)
        FlowManager.getModelAdapter(CreditBuyerDocument::class.java).save(document, writableDatabase)
    }
    override fun onError(
        context: Context,
        uploadInfo: UploadInfo,
        exception: Throwable
    ) {
        // A user cancellation is logged only; no toast is shown.
        if (exception is UserCancelledUploadException) {
            Log.e("RECEIVER", "Error, user cancelled upload: $uploadInfo")
        } else if (exception is UploadError) {
            showNormalToast(context, "Document upload failed. Try again later")
            Log.e("RECEIVER", "Error, upload error: ${exception.serverResponse}")
        } else {
            // Any other exception is logged together with its stack trace.
            Log.e("RECEIVER", "Error: $uploadInfo", exception)
        }
    }

    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {}
    override fun onCompletedWhileNotObserving() {}
}
