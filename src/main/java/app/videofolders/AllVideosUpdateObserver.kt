/*
 * Refreshes the all-videos list when the media view model sends a Boolean: mode 0 handles later
 * updates and any other mode handles the first load. Both modes do nothing unless the fragment is
 * added. They then show the empty placeholder if the video list is empty, and pass the same list
 * to videoList, onVideoListChanged and the adapter. The first-load mode also hides the progress
 * bar and, on false, shows the placeholder; mode 0 ignores false.
 */
package app.videofolders

import android.util.Log
import android.view.View
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel

class AllVideosUpdateObserver(private val fragment: FragmentAllVideos, private val viewModel: MediaViewModel, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val isVideoUpdate = value as Boolean
        when (mode) {
            0 -> {
                Log.d("videofetched", "videofetched isVideoUpdate All Videos")

                if (fragment.isAdded) {
                    if (isVideoUpdate) {
                        // Show empty placeholder if there are no videos
                        with(fragment) {
                            // Setting contentGroup to INVISIBLE instead of GONE keeps its space in
                            // the layout while the list is shown.
                            if (viewModel.mediaViewModel.videos.isEmpty()) {
                                binding!!.contentGroup.visibility = View.VISIBLE
                            } else {
                                binding!!.contentGroup.visibility = View.INVISIBLE
                            }

                            val list = viewModel.mediaViewModel.videos
                            fragment.videoList = list

                            onVideoListChanged(list)
                            videoList = list
                            videoAdapter().setVideos(videoList) // Update RecyclerView data
                            // Only this update mode calls notifyDataSetChanged after setVideos;
                            // the first-load branch calls setVideos without it.
                            videoAdapter().notifyDataSetChanged()

                        }

                    }
                }
            }
            else -> {
                Log.d("videofetched", "videofetched isVideoLoaded All Videos")
                if (fragment.isAdded) {

                    if (isVideoUpdate) {
                        // For an added fragment the spinner is hidden in both the success and the
                        // error branch, so once a result arrives it does not stay on screen.
                        fragment.binding!!.progressBar.visibility = View.GONE

                        // Show empty placeholder if there are no videos
                        with(fragment) {
                            if (viewModel.mediaViewModel.videos.isEmpty()) {
                                binding!!.contentGroup.visibility = View.VISIBLE
                            } else {
                                binding!!.contentGroup.visibility = View.INVISIBLE
                            }
                            val list = viewModel.mediaViewModel.videos
                            fragment.videoList = list

                            onVideoListChanged(list)
                            videoList = list
                            videoAdapter().setVideos(videoList) // Update RecyclerView data
                        }

                    } else {
                        // Hide progress bar and show empty placeholder in case of error
                        fragment.binding!!.progressBar.visibility = View.GONE
                        fragment.binding!!.contentGroup.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

}
