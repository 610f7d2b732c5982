/*
 * Handles the upload-service callbacks for one credit buyer document sent from AccountFragment. A
 * successful response saves the document row through DBFlow's model adapter on the table's
 * writable database. Errors are logged, and only a server-side UploadError also toasts the user.
 * Completion follows either outcome and asks the view model to reload the document details.
 */
package com.torronix.mindricapp.activity.profile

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

class CreditBuyerDocumentUploadObserver(
    private val fragment: AccountFragment,
    private val document: CreditBuyerDocument,
) : RequestObserverDelegate {
    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
    }

    override fun onSuccess(
        context: Context,
        uploadInfo: UploadInfo,
        serverResponse: ServerResponse
    ) {
        with(fragment) {
            viewModel.repository.apply {
                // save picks insert or update by whether the row already exists.
                FlowManager.getModelAdapter(CreditBuyerDocument::class.java).save(
                    document,
                    FlowManager.getWritableDatabaseForTable(
                        CreditBuyerDocument::class.java
                    )
                )
            }
        }
    }

    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        // A cancellation is only logged; the toast is kept for server failures.
        if (exception is UserCancelledUploadException) {
            Log.e("RECEIVER", "Error, user cancelled upload: $uploadInfo")
        } else if (exception is UploadError) {
            context.showNormalToast("Document upload failed. Try again later")
            Log.e("RECEIVER", "Error, upload error: " + exception.serverResponse)
        } else {
            Log.e("RECEIVER", "Error: $uploadInfo", exception)
        }
    }

    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        with(fragment) {
            viewModel.retrieveCreditBuyerDocumentDetails()
        }
    }

    /**
     * Nothing happens when the upload finishes with no observer attached, so the reload is skipped
     * then.
     */
    override fun onCompletedWhileNotObserving() {
    }
}
