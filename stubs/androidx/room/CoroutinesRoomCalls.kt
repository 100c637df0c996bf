// Stand-in for Room's CoroutinesRoom entry points as the app's build shipped them, each with its
// transaction flag fixed; each calls the real Room: createFlow outside a transaction, execute with
// a cancellation signal outside a transaction, executeInTransaction in a transaction.
package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

object CoroutinesRoomCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> createFlow(db: RoomDatabase, tableNames: Array<String>, callable: Callable<Any?>): Flow<T> =
        CoroutinesRoom.createFlow(db, false, tableNames, callable) as Flow<T>

    @JvmStatic
    suspend fun execute(db: RoomDatabase, cancellationSignal: CancellationSignal, callable: Callable<Any?>): Any? =
        CoroutinesRoom.execute(db, false, cancellationSignal, callable)

    @JvmStatic
    suspend fun <R> executeInTransaction(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)
}
