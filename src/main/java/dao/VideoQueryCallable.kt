/*
 * The shared query body for the DAO's reads: it opens a cursor, converts it according to kind, and
 * closes it in finally whatever happens. Who frees the statement depends on reuse: a one-shot run
 * frees it at once, while a callable rerun on every change keeps it until the callable itself is
 * collected.
 */
package dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Runs [query] on the DAO's database. Kind 1 reads one text column (playlist names), kind 4 the
 * first row's id or null; the other kinds read whole video rows. Kind 4 is a one-shot query and
 * releases its statement when done; the others back observable queries and release it when
 * collected.
 */
class VideoQueryCallable(
    val dao: VideoDaoImpl,
    val query: RoomSQLiteQuery,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        // The null cancellation signal means a running query cannot be cancelled.
        val cursor = dao.database.query(query, null)
        try {
            return when (kind) {
                1 -> {
                    val names = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        names.add(cursor.getString(0))
                    }
                    names
                }
                4 -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                else -> dao.readRows(cursor)
            }
        } finally {
            cursor.close()
            if (kind == 4) {
                query.release()
            }
        }
    }

    protected fun finalize() {
        if (kind != 4) {
            query.release()
        }
    }
}
