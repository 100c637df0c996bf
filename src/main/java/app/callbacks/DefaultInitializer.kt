/*
 * A single invoke that builds a new object chosen by kind on every call; kinds with no case, such
 * as 13 and 19, return Unit. Kind 22 builds the selection adapter on a differ that compares items
 * with ItemDiffCallback of kind 8.
 */
package app.callbacks

import adapters.FolderAdapter
import adapters.ItemDiffCallback
import adapters.SelectableVideoAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import app.ads.AdsManager
import app.di2.AppHelper

/**
 * Factory used as a lazy initializer or default action; [kind] picks what it returns.
 * 13 = nothing to do, 15 = the services holder, 18/20 = a banner ads manager, 19 = nothing to do,
 * 21 = the folder list adapter, 22 = the video selection adapter.
 */
class DefaultInitializer(val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            15 -> AppHelper()
            18, 20 -> AdsManager()
            21 -> FolderAdapter()
            22 -> SelectableVideoAdapter(AsyncDifferConfig.Builder(ItemDiffCallback<com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem>(8)).build())
            else -> Unit
        }
}
