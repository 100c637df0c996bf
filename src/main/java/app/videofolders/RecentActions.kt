/*
 * Handles recent-videos events by mode: 0 opens the delete dialog, 1 opens a clicked video, 2
 * changes the layout once the adapter accepts the position, and any other mode shows the history
 * list. The history mode shows the progress bar only while the fragment is added. It then shows
 * the group for an empty list or hides it for a non-empty one, and in both cases gives a mutable
 * copy of the list to the adapter. Each mode casts value to its own payload type.
 */
package app.videofolders

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentRecent
import android.view.View

class RecentActions(private val fragment: FragmentRecent, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val videoItem=value as VideoItem
                fragment.deleteDialog?.show(fragment.childFragmentManager, "delete Recent")
            }

            1->{
                val position=value as Int
                fragment.onVideoClicked(position)
            }

            2->{
                val position=value as Int
                val adapter = fragment.videoAdapter()
                if (adapter.isPositionAvailable(position)) {
                    fragment.applyViewType(position)
                    fragment.videoAdapter().setViewType(position)

                }
            }

            else ->{
                val recentVideos=value as List<VideoItem>
                if (fragment.isAdded) fragment.binding!!.pb.visibility = View.VISIBLE

                if (recentVideos.isEmpty()) {
                    fragment.binding!!.group.visibility = View.VISIBLE
                    fragment.binding!!.pb.visibility = View.GONE
                    fragment.videoAdapter().setVideos(recentVideos.toMutableList())


                } else {
                    fragment.binding!!.pb.visibility = View.GONE
                    fragment.binding!!.group.visibility = View.GONE
                    fragment.videoAdapter().setVideos(recentVideos.toMutableList())

                }
            }
        }
    }
}
