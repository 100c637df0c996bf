/*
 * Writes and reads VideoItem rows of video_table. Five statement adapters share bindRow's
 * parameter order, so a column change must touch every SQL text and bindRow together. The suspend
 * writes hand a VideoUpsertCallable to CoroutinesRoom.execute with inTransaction set to true, and
 * insertNew does the same for a batch. Whole-row reads come back through readRows, which
 * VideoQueryCallable calls.
 */
package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.util.AppHelper
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import database.BaseDatabase
import java.util.concurrent.Callable

/**
 * The DAO of video_table, written the way Room generates it: statement adapters for the writes
 * and a cursor reader for the queries. videoFile is stored through the Gson converters of
 * app.util.AppHelper.
 */
class VideoDaoImpl(val database: BaseDatabase) {

    /** id 0 is bound as NULL, so a new row gets the next id. */
    val insertionAdapter = object : EntityInsertionAdapter<VideoItem>(database) {
        // OR REPLACE deletes any row the insert conflicts with, such as one with the same id. An
        // item with an existing id therefore overwrites every stored column, including the
        // favourite and playlist fields.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `video_table` (`id`,`videoFile`,`videoSize`,`videoHeight`,`videoResolution`,`videoDuration`,`videoDateAdded`,`videoArtist`,`videoIsFavorite`,`videoIsRecent`,`videoPlaylistName`,`playlistNameList`,`recentClickedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: VideoItem) = bindRow(statement, entity)
    }

    val upsertInsertionAdapter = object : EntityInsertionAdapter<VideoItem>(database) {
        // Plain INSERT fails on a taken id; EntityUpsertionAdapter catches that unique-constraint
        // error and runs updateAdapter instead.
        override fun createQuery(): String =
            "INSERT INTO `video_table` (`id`,`videoFile`,`videoSize`,`videoHeight`,`videoResolution`,`videoDuration`,`videoDateAdded`,`videoArtist`,`videoIsFavorite`,`videoIsRecent`,`videoPlaylistName`,`playlistNameList`,`recentClickedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: VideoItem) = bindRow(statement, entity)
    }

    /** Rows that already exist keep their values (favourite, recent, playlists). */
    val newRowsAdapter = object : EntityInsertionAdapter<VideoItem>(database) {
        // An item with id 0 has no id to clash on, so it is added with a new id. An item whose
        // nonzero id already exists is skipped.
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `video_table` (`id`,`videoFile`,`videoSize`,`videoHeight`,`videoResolution`,`videoDuration`,`videoDateAdded`,`videoArtist`,`videoIsFavorite`,`videoIsRecent`,`videoPlaylistName`,`playlistNameList`,`recentClickedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: VideoItem) = bindRow(statement, entity)
    }

    val deletionAdapter = object : EntityDeletionOrUpdateAdapter<VideoItem>(database) {
        // Matches on id alone; the item's other fields are ignored, and an id with no row deletes
        // nothing.
        override fun createQuery(): String = "DELETE FROM `video_table` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: VideoItem) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    val updateAdapter = object : EntityDeletionOrUpdateAdapter<VideoItem>(database) {
        // OR ABORT undoes only this statement on a constraint error and throws, so the surrounding
        // transaction never reaches setTransactionSuccessful.
        override fun createQuery(): String =
            "UPDATE OR ABORT `video_table` SET `id` = ?,`videoFile` = ?,`videoSize` = ?,`videoHeight` = ?,`videoResolution` = ?,`videoDuration` = ?,`videoDateAdded` = ?,`videoArtist` = ?,`videoIsFavorite` = ?,`videoIsRecent` = ?,`videoPlaylistName` = ?,`playlistNameList` = ?,`recentClickedDate` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: VideoItem) {
            bindRow(statement, entity)
            // Parameter 14 is the WHERE id. The same id is bound in SET, so an update never moves
            // a row to another id; an id with no row updates nothing.
            statement.bindLong(14, entity.id.toLong())
        }
    }

    /** Inserts, or updates the row when its id is taken. */
    val upsertionAdapter = EntityUpsertionAdapter(upsertInsertionAdapter, updateAdapter)

    suspend fun insert(videoItem: VideoItem) {
        // The kind number selects the adapter inside VideoUpsertCallable. Passing true makes Room
        // run the callable on its transaction dispatcher, off the caller's thread.
        CoroutinesRoom.execute(database, true, VideoUpsertCallable(this, videoItem, 0))
    }

    suspend fun delete(videoItem: VideoItem) {
        CoroutinesRoom.execute(database, true, VideoUpsertCallable(this, videoItem, 1))
    }

    suspend fun update(videoItem: VideoItem) {
        CoroutinesRoom.execute(database, true, VideoUpsertCallable(this, videoItem, 2))
    }

    suspend fun upsert(videoItem: VideoItem) {
        CoroutinesRoom.execute(database, true, VideoUpsertCallable(this, videoItem, 3))
    }

    /** Adds the videos that have no row yet, in one transaction. */
    suspend fun insertNew(videoItems: List<VideoItem>) {
        // All rows go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the whole batch back.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // Each item is bound through bindRow in turn; an empty list inserts nothing and
                // still commits.
                newRowsAdapter.insert(videoItems)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Parameters 1 to 13 follow the column lists of the INSERT statements and the SET part of the
     * UPDATE. videoFile is bound as JSON text, and the booleans as 1 or 0.
     */
    fun bindRow(statement: SupportSQLiteStatement, entity: VideoItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, AppHelper.toJson(entity.videoFile))
        statement.bindLong(3, entity.videoSize)
        statement.bindLong(4, entity.videoHeight)
        statement.bindString(5, entity.videoResolution)
        statement.bindLong(6, entity.videoDuration)
        statement.bindLong(7, entity.videoDateAdded)
        statement.bindString(8, entity.videoArtist)
        // For example, isFavorite true binds 1; readRows turns any nonzero value back into true.
        statement.bindLong(9, if (entity.isFavorite) 1L else 0L)
        statement.bindLong(10, if (entity.isRecent) 1L else 0L)
        statement.bindString(11, entity.playlistName)
        statement.bindString(12, entity.playlistNameList)
        statement.bindLong(13, entity.recentDate)
    }

    /** Every row of [cursor] as a VideoItem; the cursor must hold all columns of video_table. */
    fun readRows(cursor: Cursor): ArrayList<VideoItem> {
        // Each index is found by name once, so the query's column order does not matter, but a
        // missing column throws IllegalArgumentException.
        val id = cursor.getColumnIndexOrThrow("id")
        val file = cursor.getColumnIndexOrThrow("videoFile")
        val size = cursor.getColumnIndexOrThrow("videoSize")
        val height = cursor.getColumnIndexOrThrow("videoHeight")
        val resolution = cursor.getColumnIndexOrThrow("videoResolution")
        val duration = cursor.getColumnIndexOrThrow("videoDuration")
        val dateAdded = cursor.getColumnIndexOrThrow("videoDateAdded")
        val artist = cursor.getColumnIndexOrThrow("videoArtist")
        val favorite = cursor.getColumnIndexOrThrow("videoIsFavorite")
        val recent = cursor.getColumnIndexOrThrow("videoIsRecent")
        val playlistName = cursor.getColumnIndexOrThrow("videoPlaylistName")
        val playlistNameList = cursor.getColumnIndexOrThrow("playlistNameList")
        val recentDate = cursor.getColumnIndexOrThrow("recentClickedDate")
        val rows = ArrayList<VideoItem>(cursor.count)
        // Starts from the cursor's current position: a fresh cursor gives every row, and an empty
        // one gives an empty list.
        while (cursor.moveToNext()) {
            rows.add(
                VideoItem(
                    cursor.getInt(id),
                    AppHelper.fromJson(cursor.getString(file)),
                    cursor.getLong(size),
                    cursor.getLong(height),
                    cursor.getString(resolution),
                    cursor.getLong(duration),
                    cursor.getLong(dateAdded),
                    cursor.getString(artist),
                    cursor.getInt(favorite) != 0,
                    cursor.getInt(recent) != 0,
                    cursor.getString(playlistName),
                    cursor.getString(playlistNameList),
                    cursor.getLong(recentDate)
                )
            )
        }
        return rows
    }
}
