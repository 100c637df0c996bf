// Stand-in for Room's CoroutinesRoom entry points under the name the app's build shipped them as
// (androidx.room.a_2); each calls the real Room: a = createFlow outside a transaction, b = execute
// with a cancellation signal outside a transaction, c = execute in a transaction.
package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(db: RoomDatabase, tableNames: Array<String>, callable: Callable<Any?>): Flow<T> =
        CoroutinesRoom.createFlow(db, false, tableNames, callable) as Flow<T>

    @JvmStatic
    suspend fun b(db: RoomDatabase, cancellationSignal: CancellationSignal, callable: Callable<Any?>): Any? =
        CoroutinesRoom.execute(db, false, cancellationSignal, callable)

    @JvmStatic
    suspend fun <R> c(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)
}
