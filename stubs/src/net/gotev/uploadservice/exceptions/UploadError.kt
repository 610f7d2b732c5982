// Stand-in for uploadservice 4.x's net.gotev.uploadservice.exceptions.UploadError (not served by the
// registry): the server answered the upload with a non-2xx status.
package net.gotev.uploadservice.exceptions

import net.gotev.uploadservice.network.ServerResponse

class UploadError(val serverResponse: ServerResponse) :
    Throwable("Upload error: HTTP ${serverResponse.code}")
