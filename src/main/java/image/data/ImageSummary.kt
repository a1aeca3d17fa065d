package image.data

import android.net.Uri

/**
 * One processed image: [uri] is its saved copy (Uri.EMPTY when not saved), [path] where the image
 * came from; make, model, date taken and size are read from the image before its metadata was
 * removed, and the flags tell which metadata it held.
 */
data class ImageSummary(
    val id: Int,
    val name: String,
    val uri: Uri,
    val path: String,
    val make: String?,
    val model: String?,
    val dateTaken: String?,
    val width: Int,
    val height: Int,
    val saved: Boolean,
    val containsExif: Boolean,
    val containsXmp: Boolean,
    val containsIccProfile: Boolean,
    val containsPhotoshop: Boolean,
    val containsComment: Boolean,
    val containsOther: Boolean,
)
