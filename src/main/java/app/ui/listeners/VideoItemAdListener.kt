package app.ui.listeners

import android.view.View
import app.callbacks.ItemCallback
import app.callbacks.AdCallback
import app.ads.AdConfig
import app.util.AppHelper
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

// Handles clicks on search results and ad callbacks; a failed ad load starts a new load.
class VideoItemAdListener(val activity: MainActivity) : ItemCallback, AdCallback {

    /**
     * The item is stamped as recent with the current time before it is stored. Its position in the
     * full video list then becomes the selection. List.indexOf gives -1 when no element matches,
     * and hasSelection is set to true regardless.
     */
    override fun onItemClicked(position: Int, videoItem: VideoItem) {
        videoItem.isRecent = true
        videoItem.recentDate = System.currentTimeMillis()
        activity.preferenceHolder.videoRepository.addRecent(videoItem)
        val indexOf: Int = activity.preferenceHolder.videoRepository.videos.indexOf(videoItem)
        activity.preferenceHolder.viewState.selectedIndex = indexOf
        activity.preferenceHolder.viewState.hasSelection = true
        activity.preferenceHolder.viewState.source = "searchList"
        activity.checkFirstTimeTutorial()
    }

    override fun onItemLongClicked(videoItem: VideoItem): Boolean = true

    override fun onItemMenuClicked(position: Int, videoItem: VideoItem, view: View) {}

    override fun onItemDeleted(position: Int, videoItem: VideoItem) {}

    override fun onAdFailedToLoad(adError: String) {
        // The subscription flag and remote config are read again on every retry, so a change made
        // since the previous attempt is used.
        activity.preferenceHolder.adManager.load(
            activity,
            AdConfig.primaryId,
            AdConfig.secondaryId,
            activity.preferenceHolder.subscription.get(),
            activity.preferenceHolder.remoteConfig.get(),
            AppHelper(19)
        )
    }

    override fun onAdLoaded() {}

    override fun onAdDismissed() {}
}
