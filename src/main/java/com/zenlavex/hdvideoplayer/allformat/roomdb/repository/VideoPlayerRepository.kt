/*
 * Exposes video_table as observable streams and forwards writes to the video DAO. The init block
 * builds five queries: four become Room flows that re-emit when the table changes, and one becomes
 * a TrackingLiveData, created only after its resolved table names are checked against the tracker.
 * The getters alias these streams, and each write goes straight to the DAO except upsert, which
 * looks up the id first and then picks one of two upsert modes.
 */
package com.zenlavex.hdvideoplayer.allformat.roomdb.repository

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import dao.VideoDaoImpl
import dao.VideoQueryCallable
import dao.VideoUpsertCallable
import database.TrackingLiveData
import kotlinx.coroutines.flow.Flow
import java.util.Locale

class VideoPlayerRepository(
    val videoDao: VideoDaoImpl,
) {

    val favoriteVideos: Flow<List<VideoItem>>
    val recentVideos: Flow<List<VideoItem>>
    val playlistNames: Flow<List<String>>
    val videosWithSize: TrackingLiveData
    val allVideos: Flow<List<VideoItem>>

    init {
        // Favorite videos
        val favSql =
            "SELECT * FROM video_table WHERE videoIsFavorite=? GROUP BY id"
        val favRoom = RoomSQLiteQuery.acquire(favSql, 1)
        // Booleans are stored as integers, so binding 1 selects favorite rows; GROUP BY id returns
        // one row per id.
        favRoom.bindLong(1, 1L)
        val favQuery = VideoQueryCallable(
            videoDao, favRoom, 5
        )
        // Observing video_table makes the flow re-run the query whenever that table changes.
        favoriteVideos = androidx.room.CoroutinesRoomCalls.createFlow(
            videoDao.database,
            arrayOf("video_table"), favQuery
        )

        // Recent videos
        val recentSql =
            "SELECT * FROM video_table  WHERE videoIsRecent=? ORDER BY recentClickedDate DESC  LIMIT 20"
        // Newest click first, capped at 20: with 25 recent rows, only the 20 latest
        // recentClickedDate values are emitted.
        val recentRoom = RoomSQLiteQuery.acquire(recentSql, 1)
        recentRoom.bindLong(1, 1L)
        val recentQuery = VideoQueryCallable(
            videoDao, recentRoom, 0
        )
        recentVideos = androidx.room.CoroutinesRoomCalls.createFlow(
            videoDao.database,
            arrayOf("video_table"), recentQuery
        )

        // Playlist names
        val playlistSql =
            "SELECT DISTINCT videoPlaylistName FROM video_table WHERE videoPlaylistName IS NOT 'null'"
        // No placeholders, so the count is 0; DISTINCT gives each name once, skipping rows whose
        // name is the literal text 'null'.
        val playlistRoom = RoomSQLiteQuery.acquire(playlistSql, 0)
        val playlistQuery = VideoQueryCallable(
            videoDao, playlistRoom, 1
        )
        playlistNames = androidx.room.CoroutinesRoomCalls.createFlow(
            videoDao.database,
            arrayOf("video_table"), playlistQuery
        )

        // Videos with size
        val sizeSql = "SELECT * FROM video_table WHERE videoSize!=0"
        val sizeRoom = RoomSQLiteQuery.acquire(sizeSql, 0)
        val sizeQuery = VideoQueryCallable(
            videoDao, sizeRoom, 2
        )
        val tracker = videoDao.database.tableTracker
        // The flows get the raw table name, but the LiveData is handed this expanded list, which
        // is what gets validated below.
        val resolvedTables = tracker.expandTableNames(arrayOf("video_table"))
        // Every observed table must be known to the tracker
        for (table in resolvedTables) {
            // Lowercasing with Locale.US makes the lookup case-insensitive and independent of the
            // device locale; an unknown name throws before any LiveData is created.
            if (!tracker.tableIds.containsKey(table.lowercase(Locale.US))) {
                throw IllegalArgumentException("There is no table with name $table")
            }
        }
        val container = tracker.liveDataContainer
        videosWithSize = TrackingLiveData(
            container.database,
            container, sizeQuery, resolvedTables
        )

        // All videos
        val allSql = "SELECT * FROM video_table"
        val allRoom = RoomSQLiteQuery.acquire(allSql, 0)
        val allQuery = VideoQueryCallable(
            videoDao, allRoom, 3
        )
        allVideos = androidx.room.CoroutinesRoomCalls.createFlow(
            videoDao.database,
            arrayOf("video_table"), allQuery
        )
    }

    // The names MediaViewModel reads.
    val videos get() = allVideos
    val playlists get() = playlistNames
    val favorites get() = favoriteVideos
    val history get() = recentVideos
    val playlistVideos get() = videosWithSize
    suspend fun insert(videoItem: VideoItem) = videoDao.insert(videoItem)
    /** A mark (favourite, recent, playlist) also adds the row: unmarking deletes a row left with no mark.
     *  One transaction, so a delete launched after it (remove from recent) runs after it. */
    suspend fun update(videoItem: VideoItem) = videoDao.upsert(videoItem)
    suspend fun delete(videoItem: VideoItem) = videoDao.delete(videoItem)
    /**
     * Unlike update, which calls the DAO's upsert directly, this path checks for an existing row
     * first.
     */
    suspend fun upsert(videoItem: VideoItem) = insertOrUpdateDocument(videoItem)

    suspend fun insertOrUpdateDocument(videoItem: VideoItem) {
        // Look up whether a row with this id already exists
        val existsRoom = RoomSQLiteQuery.acquire("SELECT id FROM video_table WHERE id = ? LIMIT 1", 1)
        existsRoom.bindLong(1, videoItem.id.toLong())
        val existsQuery = VideoQueryCallable(
            videoDao, existsRoom, 4
        )
        // The result is cast to Int?, so null means no row has this id; a non-Int result would
        // throw.
        val existingId = androidx.room.CoroutinesRoomCalls.execute(
            videoDao.database,
            CancellationSignal(), existsQuery
        ) as Int?
        if (existingId != null) {
            // An existing id takes the callable with mode 2 and a new id mode 0; for example, id 7
            // already stored goes through mode 2.
            androidx.room.CoroutinesRoomCalls.executeInTransaction(videoDao.database, VideoUpsertCallable(videoDao, videoItem, 2))
        } else {
            androidx.room.CoroutinesRoomCalls.executeInTransaction(videoDao.database, VideoUpsertCallable(videoDao, videoItem, 0))
        }
    }
}
