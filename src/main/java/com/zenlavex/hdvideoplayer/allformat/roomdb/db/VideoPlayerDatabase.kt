/*
 * Declares the one DAO, and holds a shared instance field with a lock object for building it once.
 */
package com.zenlavex.hdvideoplayer.allformat.roomdb.db

import dao.VideoDaoImpl
import database.BaseDatabase

/**
 * The app's Room database (file "video_player_belberen_databases"), one table: video_table.
 * Room.databaseBuilder builds its VideoPlayerDatabase_Impl.
 */
abstract class VideoPlayerDatabase : BaseDatabase() {

    abstract fun videoDao(): VideoDaoImpl

    companion object {
        /** Guards the one-time build of [instance]. */
        @JvmField
        val lock = Any()

        /**
         * Volatile so that a thread checking it outside the lock sees a fully published database.
         */
        @Volatile
        @JvmField
        var instance: VideoPlayerDatabase? = null
    }
}
