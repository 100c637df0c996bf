package com.zenlavex.hdvideoplayer.allformat.helpers.dataModels

/**
 * All three properties are mutable and take part in equals and hashCode; FolderItem() is an
 * empty folder.
 */
data class FolderItem(
    var folderName: String = "",
    var folderPath: String = "",
    var folderSize: Int = 0
)
