// Stand-in for uploadservice 4.x's net.gotev.uploadservice.observer.request.RequestObserverDelegate
// (not served by the registry): what a subscriber of an upload is told, on the main thread.
package net.gotev.uploadservice.observer.request

import android.content.Context
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

interface RequestObserverDelegate {
    fun onProgress(context: Context, uploadInfo: UploadInfo)

    fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse)

    fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable)

    /** After onSuccess or onError. */
    fun onCompleted(context: Context, uploadInfo: UploadInfo)

    /** Instead of the others, when the upload ended after the observing lifecycle was destroyed. */
    fun onCompletedWhileNotObserving()
}
