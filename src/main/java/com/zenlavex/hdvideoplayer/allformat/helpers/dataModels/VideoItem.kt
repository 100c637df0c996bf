package com.zenlavex.hdvideoplayer.allformat.helpers.dataModels

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Parcelize generates the Parcelable code, including CREATOR, from constructor properties. The
 * playlist defaults are the literal string "null", and recentDate is stamped at each construction.
 */
@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class VideoItem(
    var id: Int = 0,
    var videoFile: File,
    var videoSize: Long,
    var videoHeight: Long,
    var videoResolution: String,
    var videoDuration: Long,
    var videoDateAdded: Long,
    var videoArtist: String,
    var isFavorite: Boolean,
    var isRecent: Boolean,
    var playlistName: String = "null",
    var playlistNameList: String = "null",
    var recentDate: Long = System.currentTimeMillis(),
    var isBoxChecked: Boolean = false
) : Parcelable
