/*
 * Adds to RoomDatabase a TableTracker that maps each table name, lowercased in the US locale, to
 * its index. For example, tableNames of ["Video_Table"] give "video_table" to 0.
 */
package database

import androidx.room.RoomDatabase
import java.util.Locale

/**
 * The app's RoomDatabase base; [tableTracker] answers which tables a query may observe.
 */
abstract class BaseDatabase : RoomDatabase() {

    /** The tables of this database, as its invalidation tracker knows them. */
    abstract val tableNames: Array<String>

    /**
     * This is lazy because tableNames is abstract, and a subclass's value may not be ready while
     * this base constructor runs.
     */
    val tableTracker by lazy { TableTracker(this, tableNames) }
}

/**
 * Table names and ids of [database]; it has no views, so a name expands to itself.
 */
class TableTracker(val database: BaseDatabase, tableNames: Array<String>) {

    val tableIds: Map<String, Int> =
        tableNames.withIndex().associate { it.value.lowercase(Locale.US) to it.index }

    /** Where the tracking LiveData of this database are created. */
    val liveDataContainer: TableTracker get() = this

    fun expandTableNames(names: Array<String>): Array<String> = names.copyOf()
}
