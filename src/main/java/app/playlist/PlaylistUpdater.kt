/*
 * Each invoke receives the current playlist names, and kind decides what they feed: the
 * add-to-playlist adapter plus a shared ObjectRef (2), a one-time duplicate test stored in a
 * BooleanRef before createPlaylist runs (3), or a rebind of the playlists tab (any other kind).
 */
package app.playlist

import android.view.View
import app.ui.dialogs.PlaylistCreateClickListener
import app.ui.dialogs.VideoOptionsDialog
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist
import kotlin.jvm.internal.Ref

/**
 * Observers of the playlist data (through ObserverAdapter 3 to 6); [kind] picks the screen and the
 * types [target] and [payload] are cast to. The value is the list of playlist names.
 * 2: the add-to-playlist sheet lists the names; 3: the create sheet checks the typed name, once;
 * 5: the playlists tab refreshes its video counts.
 */
class PlaylistUpdater(val kind: Int, val target: Any, val payload: Any?) : (Any?) -> Unit {

    /** Kind 3 answers only the first list that comes. */
    private var answered = false

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val dialog = target as VideoOptionsDialog
                // A null value gives an empty list and non-String entries are dropped, so both the
                // ref and the adapter always receive a List<String>.
                val names = (value as List<*>?).orEmpty().filterIsInstance<String>()
                (payload as Ref.ObjectRef<Any?>).element = names
                if (dialog.isAdded) {
                    dialog.binding.progress.visibility = View.GONE
                }
                dialog.playlistAdapter.submitList(names)
            }
            3 -> {
                // An observer is called again on every later update, so without this flag each new
                // list would rerun the duplicate check and createPlaylist.
                if (answered) return
                answered = true
                val listener = target as PlaylistCreateClickListener
                val ref = payload as Ref.BooleanRef
                val name = listener.dialog.binding.searchInput.text.toString()
                // The comparison is exact and uses the untrimmed text, so "Mix" against ["mix"] is
                // not counted as a duplicate.
                ref.element = (value as List<*>?).orEmpty().contains(name)
                listener.createPlaylist(ref)
            }
            else -> {
                val fragment = target as FragmentPlaylist
                // The counts are read from the adapter's rows, so a rebind shows the new ones.
                if (fragment.isAdded) {
                    fragment.mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
