/*
 * Runs one adapter of VideoDaoImpl in a transaction of its own. If the write throws,
 * setTransactionSuccessful is skipped and endTransaction rolls the write back.
 */
package dao

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import java.util.concurrent.Callable

/**
 * One write of [videoItem] in a transaction: kind 0 inserts (replacing a row with the same id),
 * 1 deletes, 2 updates, 3 upserts.
 */
class VideoUpsertCallable(
    val dao: VideoDaoImpl,
    val videoItem: VideoItem,
    val kind: Int
) : Callable<Unit> {

    override fun call() {
        dao.database.beginTransaction()
        try {
            // Any kind other than 0, 1 or 2 falls through to the upsert, not just 3.
            when (kind) {
                0 -> dao.insertionAdapter.insert(videoItem)
                1 -> dao.deletionAdapter.handle(videoItem)
                2 -> dao.updateAdapter.handle(videoItem)
                else -> dao.upsertionAdapter.upsert(videoItem)
            }
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
