// Stand-in for uploadservice 4.x's net.gotev.uploadservice.exceptions.UserCancelledUploadException
// (not served by the registry): an upload ended because the user cancelled it.
package net.gotev.uploadservice.exceptions

class UserCancelledUploadException : Throwable("User cancelled upload")
