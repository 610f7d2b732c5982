// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker.ImagePicker, not served by the
// registry): the builder the screens call, which hands an Intent for ImagePickerActivity to the
// caller's launcher; the activity returns the picked image file's Uri as the result data.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {

    companion object {
        /** Result code of a pick that failed; the message is read with [getError]. */
        const val RESULT_ERROR = 64

        internal const val EXTRA_SOURCE = "imagepicker.extra.SOURCE"
        internal const val EXTRA_MIME_TYPES = "imagepicker.extra.MIME_TYPES"
        internal const val EXTRA_CROP = "imagepicker.extra.CROP"
        internal const val EXTRA_MAX_SIZE_KB = "imagepicker.extra.MAX_SIZE_KB"
        internal const val EXTRA_MAX_WIDTH = "imagepicker.extra.MAX_WIDTH"
        internal const val EXTRA_MAX_HEIGHT = "imagepicker.extra.MAX_HEIGHT"
        internal const val EXTRA_ERROR = "imagepicker.extra.ERROR"

        internal const val SOURCE_CAMERA = "camera"
        internal const val SOURCE_GALLERY = "gallery"

        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)

        /** The error message of a [RESULT_ERROR] result. */
        @JvmStatic
        fun getError(data: Intent?): String =
            data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val fragment: Fragment) {
        private var source = SOURCE_GALLERY
        private var mimeTypes: Array<String> = emptyArray()
        private var crop = false
        private var maxSizeKb = 0L
        private var maxWidth = 0
        private var maxHeight = 0

        /** Lets the user crop the picked image (the stand-in keeps the whole frame). */
        fun crop(): Builder = apply { crop = true }

        fun cameraOnly(): Builder = apply { source = SOURCE_CAMERA }

        fun galleryOnly(): Builder = apply { source = SOURCE_GALLERY }

        /** The file written is at most [maxSize] KB. */
        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize.toLong() }

        /** The image is scaled down to fit [width] x [height]. */
        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        /** The image types the gallery may return; the file is written in the first one it can encode. */
        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { this.mimeTypes = mimeTypes }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(EXTRA_CROP, crop)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            onResult(intent)
        }
    }
}
