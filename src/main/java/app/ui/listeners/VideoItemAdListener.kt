package app.ui.listeners

import android.view.View
import callbacks.ItemCallback
import app.ads.listeners.AdListener
import config.AdConfig
import app.util.AppHelper
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

// Handles clicks on search results and ad callbacks; a failed ad load starts a new load.
class VideoItemAdListener(val activity: MainActivity) : ItemCallback, AdListener {

    /**
     * The item is stamped as recent with the current time before it is stored. Its position in the
     * full video list then becomes the selection. List.indexOf gives -1 when no element matches,
     * and the flag is set to true regardless.
     */
    fun onVideoClick(position: Int, videoItem: VideoItem) {
        videoItem.isRecent = true
        videoItem.recentDate = System.currentTimeMillis()
        activity.preferenceHolder.mediaViewModel.updateVideo(videoItem)
        val indexOf: Int = activity.preferenceHolder.mediaViewModel.videos.indexOf(videoItem)
        activity.preferenceHolder.mediaViewModel.position = indexOf
        activity.preferenceHolder.mediaViewModel.flag = true
        activity.preferenceHolder.mediaViewModel.listName = "searchList"
        activity.checkFirstTimeTutorial()
    }

    fun onItemLongClicked(videoItem: VideoItem): Boolean = true

    fun onItemMenuClicked(position: Int, videoItem: VideoItem, view: View) {}

    fun onItemDeleted(position: Int, videoItem: VideoItem) {}

    override fun onAdFailed(adError: String) {
        // The subscription flag and remote config are read again on every retry, so a change made
        // since the previous attempt is used.
        activity.preferenceHolder.adsManager.loadInterstitial(
            activity,
            AdConfig.nativeAllVideoId,
            AdConfig.nativeAllVideo,
            activity.preferenceHolder.preferences.isPremium(),
            activity.preferenceHolder.connectivity.isConnected(),
            AppHelper(19)
        )
    }

    override fun onAdLoaded() {}

    override fun onAdDismissed() {}
}
