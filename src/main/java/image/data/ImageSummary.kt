package image.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One processed image: [uri] is its saved copy (Uri.EMPTY when not saved), [path] where the image
 * came from; make, model, date taken and size are read from the image before its metadata was
 * removed, and the flags tell which metadata it held. It travels to the report as an argument.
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
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeParcelable(uri, flags)
        dest.writeString(path)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(dateTaken)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeBooleanArray(
            booleanArrayOf(saved, containsExif, containsXmp, containsIccProfile, containsPhotoshop, containsComment, containsOther)
        )
    }

    companion object CREATOR : Parcelable.Creator<ImageSummary> {
        override fun createFromParcel(source: Parcel): ImageSummary {
            val id = source.readInt()
            val name = source.readString()!!
            val uri = source.readParcelable<Uri>(Uri::class.java.classLoader)!!
            val path = source.readString()!!
            val make = source.readString()
            val model = source.readString()
            val dateTaken = source.readString()
            val width = source.readInt()
            val height = source.readInt()
            val flags = BooleanArray(7).also(source::readBooleanArray)
            return ImageSummary(
                id, name, uri, path, make, model, dateTaken, width, height,
                flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6]
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ImageSummary>(size)
    }
}
