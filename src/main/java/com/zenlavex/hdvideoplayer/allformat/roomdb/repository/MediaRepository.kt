package com.zenlavex.hdvideoplayer.allformat.roomdb.repository

/**
 * The repository MediaViewModel reads, under the name it is reached by.
 */
typealias MediaRepository = VideoPlayerRepository
