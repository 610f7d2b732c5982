// Stand-in for uploadservice 4.x's net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
// (not served by the registry). subscribe() sends a multipart/form-data request (the parameters,
// then the files) through OkHttp on a background thread and tells the delegate, on the main
// thread, of the progress, then of success (2xx) or error, then of completion. If the observing
// lifecycle is destroyed by then, only onCompletedWhileNotObserving() is called.
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * [context] is the caller's (its content resolver reads content:// files); the delegate is called
 * with the one given to [subscribe].
 */
class MultipartUploadRequest(context: Context, private val serverUrl: String) {

    private val resolver = context.applicationContext.contentResolver

    private var method = "POST"
    private val parameters = mutableListOf<Pair<String, String>>()
    private val files = mutableListOf<Pair<String, String>>() // parameter name to file path

    fun setMethod(method: String): MultipartUploadRequest = apply { this.method = method.uppercase() }

    fun addParameter(paramName: String, paramValue: String): MultipartUploadRequest = apply {
        parameters += paramName to paramValue
    }

    fun addFileToUpload(filePath: String, parameterName: String): MultipartUploadRequest = apply {
        files += parameterName to filePath
    }

    /** Starts the upload; returns its id (also listed in UploadService.taskList until it completes). */
    fun subscribe(context: Context, lifecycleOwner: LifecycleOwner, delegate: RequestObserverDelegate): String {
        val uploadId = UUID.randomUUID().toString()
        val startTime = System.currentTimeMillis()
        val filePaths = files.map { it.second }
        val main = Handler(Looper.getMainLooper())
        fun observing() = lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED
        fun info(uploaded: Long, total: Long, accepted: Int) =
            UploadInfo(uploadId, startTime, uploaded, total, filePaths, accepted)

        UploadService.taskStarted(uploadId)
        // Runs the upload on a daemon thread of this process, with no service and no notification,
        // unlike uploadservice, which runs each upload in its UploadService and shows a progress
        // notification.
        executor.execute {
            var total = 0L
            var uploaded = 0L
            var response: ServerResponse? = null
            var failure: Throwable? = null
            try {
                val body = buildBody()
                total = body.contentLength()
                var lastReport = 0L
                val counting = CountingBody(body) { sent ->
                    uploaded = sent
                    val now = SystemClock.uptimeMillis()
                    if (now - lastReport >= PROGRESS_INTERVAL_MS || sent == total) {
                        lastReport = now
                        val progress = info(sent, total, 0)
                        main.post { if (observing()) delegate.onProgress(context, progress) }
                    }
                }
                val request = Request.Builder().url(serverUrl).method(method, counting).build()
                client.newCall(request).execute().use { r ->
                    response = ServerResponse(
                        r.code,
                        r.body?.bytes() ?: ByteArray(0),
                        r.headers.associate { it.first to it.second }
                    )
                }
                if (!response!!.isSuccessful) failure = UploadError(response!!)
            } catch (e: Throwable) {
                // Any failure, including an error status from the server, goes straight to onError
                // with no further attempt, unlike uploadservice, which retries a failed upload
                // according to its retry policy.
                failure = e
            }
            val accepted = if (failure == null) filePaths.size else 0
            val finalInfo = info(uploaded, total, accepted)
            main.post {
                UploadService.taskEnded(uploadId)
                if (!observing()) {
                    delegate.onCompletedWhileNotObserving()
                    return@post
                }
                val error = failure
                if (error == null) delegate.onSuccess(context, finalInfo, response!!)
                else delegate.onError(context, finalInfo, error)
                delegate.onCompleted(context, finalInfo)
            }
        }
        return uploadId
    }

    private fun buildBody(): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        parameters.forEach { (name, value) -> builder.addFormDataPart(name, value) }
        files.forEach { (name, path) ->
            if (path.startsWith("content://")) {
                // a content Uri string, as uploadservice takes it, is read through the resolver
                val uri = Uri.parse(path)
                val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: throw FileNotFoundException("No file to upload at \"$path\"")
                val type = (resolver.getType(uri) ?: "application/octet-stream").toMediaType()
                builder.addFormDataPart(name, uri.lastPathSegment ?: "file", bytes.toRequestBody(type))
                return@forEach
            }
            val file = File(path)
            if (!file.isFile) throw FileNotFoundException("No file to upload at \"$path\"")
            val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaType()
            builder.addFormDataPart(name, file.name, file.asRequestBody(type))
        }
        return builder.build()
    }

    /** Reports the bytes written so far each time the body is written to the connection. */
    private class CountingBody(
        private val delegate: RequestBody,
        private val onWritten: (Long) -> Unit
    ) : RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        override fun writeTo(sink: BufferedSink) {
            var written = 0L
            val countingSink = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    onWritten(written)
                }
            }.buffer()
            delegate.writeTo(countingSink)
            countingSink.flush()
        }
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 200L

        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "upload-service").apply { isDaemon = true }
        }
    }
}
