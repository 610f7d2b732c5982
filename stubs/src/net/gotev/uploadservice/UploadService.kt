// Stand-in for uploadservice 4.x's net.gotev.uploadservice.UploadService (not served by the
// registry): keeps the ids of the uploads that are running.
package net.gotev.uploadservice

object UploadService {

    private val tasks = LinkedHashSet<String>()

    /** Ids of the uploads started and not yet completed. */
    val taskList: List<String>
        get() = synchronized(tasks) { tasks.toList() }

    internal fun taskStarted(uploadId: String) {
        synchronized(tasks) { tasks.add(uploadId) }
    }

    internal fun taskEnded(uploadId: String) {
        synchronized(tasks) { tasks.remove(uploadId) }
    }
}
