package database

import androidx.room.RoomSQLiteQuery

/**
 * A pooled query with [argCount] placeholders, as Room's generated code acquires it.
 */
object SqlQuery {
    @JvmStatic
    fun create(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
