// Stand-in for uploadservice 4.x's net.gotev.uploadservice.network.ServerResponse (not served by the
// registry): the server's answer to an upload.
package net.gotev.uploadservice.network

class ServerResponse(
    val code: Int,
    val body: ByteArray,
    val headers: Map<String, String>
) {
    /** A 2xx status. */
    val isSuccessful: Boolean
        get() = code in 200..299

    val bodyString: String
        get() = String(body, Charsets.UTF_8)

    override fun toString(): String = "ServerResponse(code=$code, body=$bodyString)"
}
