// Stand-in for uploadservice 4.x's net.gotev.uploadservice.data.UploadInfo (not served by the
// registry): the state of one upload as reported to a RequestObserverDelegate.
package net.gotev.uploadservice.data

data class UploadInfo(
    val uploadId: String,
    val startTime: Long,
    val uploadedBytes: Long,
    val totalBytes: Long,
    val files: List<String>,
    /** How many of [files] the server has accepted (all of them once it answered with success). */
    val successfullyUploadedFiles: Int
)
