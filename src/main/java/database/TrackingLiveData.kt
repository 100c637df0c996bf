/*
 * A mediator over Room's invalidation LiveData: Room reruns computeFunction after each change to
 * tableNames, and this class republishes the result typed as a list of VideoItem.
 */
package database

import androidx.lifecycle.MediatorLiveData
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import java.util.concurrent.Callable

/**
 * Rows of [tableNames] recomputed by [computeFunction] whenever the invalidation tracker of
 * [database] reports a change, while observed.
 */
class TrackingLiveData(
    val database: BaseDatabase,
    val container: TableTracker,
    val computeFunction: Callable<Any?>,
    val tableNames: Array<String>
) : MediatorLiveData<List<VideoItem>>() {
    init {
        // The cast is unchecked, so computeFunction must return a List<VideoItem> or null.
        @Suppress("UNCHECKED_CAST")
        addSource(database.invalidationTracker.createLiveData(tableNames, false, computeFunction)) {
            value = it as List<VideoItem>?
        }
    }
}
