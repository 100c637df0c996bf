/*
 * Builds parts of the recent-videos screen on demand: mode 0 returns a new grid or list adapter
 * for the saved layout type, and any other mode wires up the observers and returns Unit. The
 * wiring mode sends the history LiveData to RecentActions mode 3 and the host activity's
 * layoutMode to mode 2. Both observers are bound to viewLifecycleOwner, so they are removed when
 * the view is destroyed. This mode must run after the view exists, because reading
 * viewLifecycleOwner earlier throws.
 */
package app.videofolders

import adapters.VideoGridListAdapter
import androidx.lifecycle.Observer
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentRecent
import logging.ErrorLogger

class RecentSetup(private val fragment: FragmentRecent, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val layoutMode = fragment.components().preferences.layoutType()
                val activity = fragment.hostActivity()
                return VideoGridListAdapter(activity, layoutMode)
            }

            else -> {
                // If subscribing to the history data fails, the error is logged and setup
                // continues by applying the saved layout.
                try {
                    val livedata = fragment.components().mediaViewModel.historyData
                    val recentActions = RecentActions(fragment, 3)
                    livedata.observe(fragment.viewLifecycleOwner, Observer { recentActions(it) })

                } catch (e: Exception) {
                    ErrorLogger.logException("initViewModel", e)
                }

                // Apply the saved view type to the list
                fragment.applyViewType(fragment.components().preferences.layoutType())
                fragment.videoAdapter().setViewType(fragment.components().preferences.layoutType())

                val viewTypeActions = RecentActions(fragment, 2)
                (fragment.activity as MainActivity).layoutMode.observe(
                    fragment.viewLifecycleOwner, Observer { viewTypeActions(it) }
                )
                return Unit
            }
        }
    }
}
