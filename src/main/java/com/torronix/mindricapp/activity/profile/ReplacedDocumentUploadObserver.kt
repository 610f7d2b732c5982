package com.torronix.mindricapp.activity.profile

import android.content.Context
import android.util.Log

import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.utils.showSuccessToast
import com.raizlabs.android.dbflow.config.FlowManager

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

/**
 * Watches one upload in a batch of replaced documents, those in replacedCreditBuyerDocumentList.
 */
class ReplacedDocumentUploadObserver(
    private val fragment: AccountFragment,
    private val document: CreditBuyerDocument
) : RequestObserverDelegate {
    private var failed = false

    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
    }

    override fun onSuccess(
        context: Context,
        uploadInfo: UploadInfo,
        serverResponse: ServerResponse
    ) {
        with(fragment) {
            viewModel.repository.apply {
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
        // Progress is hidden on any failure, even while other uploads in the batch may still be
        // running.
        failed = true
        fragment.hideProgress()

        if (exception is UserCancelledUploadException) {
            Log.e("RECEIVER", "Error, user cancelled upload: $uploadInfo")
        } else if (exception is UploadError) {
            Log.e("RECEIVER", "Error, upload error: " + exception.serverResponse)
        } else {
            Log.e("RECEIVER", "Error: $uploadInfo", exception)
        }
    }

    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        // Each upload that did not fail leaves replacedCreditBuyerDocumentList. The one that empties
        // it ends the batch by hiding progress, toasting and reloading, whatever order the uploads
        // finish in; a failed document stays listed, so the batch does not end as a success.
        if (!failed && fragment.replacedCreditBuyerDocumentList.remove(document) &&
            fragment.replacedCreditBuyerDocumentList.isEmpty()) {
            fragment.hideProgress()
            context.showSuccessToast("Update successful")

            with(fragment) {
                viewModel.retrieveCreditBuyerDocumentDetails()
            }
        }
    }

    override fun onCompletedWhileNotObserving() {
    }
}
