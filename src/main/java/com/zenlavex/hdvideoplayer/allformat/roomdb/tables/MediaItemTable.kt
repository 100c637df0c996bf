/*
 * Carries one media file record (row id, the File, favorite and recent flags, duration, album
 * artist) through a Parcel. Fields are written in a fixed order, and the CREATOR reads them back
 * in that same order.
 */
package com.zenlavex.hdvideoplayer.allformat.roomdb.tables

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File

@Keep
data class MediaItemTable(
    var id: Int = 0,
    val file: File,
    var isFavorite: Boolean,
    var isRecent: Boolean,
    var videoDuration: Long,
    var albumArtist: String
) : Parcelable {
    /**
     * A Parcel has no field names, so any field added here or moved must be matched at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeSerializable(file)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isRecent) 1 else 0)
        parcel.writeLong(videoDuration)
        parcel.writeString(albumArtist)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaItemTable> {
            override fun createFromParcel(parcel: Parcel): MediaItemTable {
                // A flag reads back as true for any nonzero int, and a null albumArtist reads back
                // as an empty string.
                return MediaItemTable(
                    parcel.readInt(),
                    parcel.readSerializable() as File,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<MediaItemTable?> {
                return arrayOfNulls(size)
            }
        }
    }

}
