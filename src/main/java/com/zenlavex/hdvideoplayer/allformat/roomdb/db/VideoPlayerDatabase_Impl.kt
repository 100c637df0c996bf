/*
 * Tells Room how to create, check and open the video_table schema. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configured SQLite helper. The delegate creates the table and the
 * identity row, checks column names, and starts invalidation tracking on open. clearAllTables
 * empties the table, and the DAO is made lazily, bound to this database.
 */
package com.zenlavex.hdvideoplayer.allformat.roomdb.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.VideoDaoImpl

/**
 * What Room's annotation processor would generate for [VideoPlayerDatabase] (schema version 1);
 * Room.databaseBuilder finds it by the "_Impl" suffix.
 */
class VideoPlayerDatabase_Impl : VideoPlayerDatabase() {

    /**
     * Created on the first videoDao call and reused, so all callers share one DAO.
     */
    private val videoDao by lazy { VideoDaoImpl(this) }

    override val tableNames: Array<String> get() = arrayOf("video_table")

    override fun videoDao(): VideoDaoImpl = videoDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is the schema version Room compares with the stored file.
        val openHelperCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_VIDEO_TABLE)
                // The master row stores IDENTITY_HASH, which RoomOpenHelper compares with the two
                // hashes passed below on every open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `video_table`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stored before the tracker starts, since tracking works on this database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val existing = TableInfo.read(db, "video_table")
                // Compares column names only, so type and nullability are not checked. A missing
                // or extra column, e.g. no recentClickedDate, fails with the found table in the
                // message.
                val valid = existing.columns.keys == COLUMNS
                return RoomOpenHelper.ValidationResult(
                    valid, if (valid) null else "video_table(VideoItem).\n Found:\n$existing"
                )
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openHelperCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *tableNames)

    override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // The delete runs in a transaction, so a failure leaves the rows in place.
            beginTransaction()
            db.execSQL("DELETE FROM `video_table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint and VACUUM run even after a failed delete. VACUUM is skipped while an
            // outer transaction is open, since SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    companion object {
        const val IDENTITY_HASH = "9c1f6e1b0f3f4b8a0d2c7e5a4b3d2c1e"

        const val CREATE_VIDEO_TABLE =
            "CREATE TABLE IF NOT EXISTS `video_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoFile` TEXT NOT NULL, `videoSize` INTEGER NOT NULL, `videoHeight` INTEGER NOT NULL, `videoResolution` TEXT NOT NULL, `videoDuration` INTEGER NOT NULL, `videoDateAdded` INTEGER NOT NULL, `videoArtist` TEXT NOT NULL, `videoIsFavorite` INTEGER NOT NULL, `videoIsRecent` INTEGER NOT NULL, `videoPlaylistName` TEXT NOT NULL, `playlistNameList` TEXT NOT NULL, `recentClickedDate` INTEGER NOT NULL)"

        /**
         * The column names onValidateSchema expects; they must match the columns of
         * CREATE_VIDEO_TABLE.
         */
        val COLUMNS = setOf(
            "id", "videoFile", "videoSize", "videoHeight", "videoResolution", "videoDuration",
            "videoDateAdded", "videoArtist", "videoIsFavorite", "videoIsRecent",
            "videoPlaylistName", "playlistNameList", "recentClickedDate"
        )
    }
}
