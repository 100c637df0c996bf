/*
 * Models a video as both a Room row in video_table and a Parcelable, keeping favorite, recent and
 * playlist state next to the file metadata. Playlist membership is one comma-plus-space separated
 * string, which isInPlaylist splits.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.dataModels

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.io.File

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
@Entity(tableName = "video_table")
data class VideoItem(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var videoFile: File,
    var videoSize: Long,
    var videoHeight: Long,
    var videoResolution: String,
    var videoDuration: Long,
    var videoDateAdded: Long,
    var videoArtist: String,
    @ColumnInfo(name = "videoIsFavorite") var isFavorite: Boolean,
    @ColumnInfo(name = "videoIsRecent") var isRecent: Boolean,
    @ColumnInfo(name = "videoPlaylistName") var playlistName: String = "null",
    var playlistNameList: String = "null",
    @ColumnInfo(name = "recentClickedDate") var recentDate: Long = System.currentTimeMillis(),
    @Ignore var isBoxChecked: Boolean = false
) : Parcelable {
    /** Whether [name] is one of the playlistNameList entries; a name that only contains it is not. */
    fun isInPlaylist(name: String): Boolean = name in playlistNameList.split(", ")
}
