/*
 * Handles favourites-screen events by mode: 0 changes the layout, 1 shows a favourites list, 2
 * opens the delete dialog, and any other mode opens a clicked video. Each mode casts value to its
 * own type, so the caller and the mode must agree. When the list is shown, the code picks between
 * the empty state and the list. If the fragment allows ads, it loads a small native ad into
 * emptyContainer before giving the list to the adapter.
 */
package app.videofolders

import config.AdConfig
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFavorite
import android.view.View
import callbacks.AdCallback

class FavoriteActions(private val fragment: FragmentFavorite, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
       when(mode)
       {
           0->{
               val position =value as Int
               val adapter = fragment.videoAdapter()
               if (adapter.isPositionAvailable(position)) {
                   fragment.applyViewType(position)
                   fragment.videoAdapter().setViewType(position)
               }
           }
           1->{
               val favData=value as List<VideoItem>
               // Without a view there is nothing to update. The progress bar shown here is hidden
               // again in both branches below.
               if (!fragment.isAdded || fragment.binding == null) return
               fragment.binding!!.progressBar.visibility = View.VISIBLE
               // An empty list shows groupView and hides both ad containers, so no ad slot appears
               // without favourites; groupView is hidden again once favourites exist.
               if (favData.isEmpty()) {
                   fragment.binding!!.groupView.visibility = View.VISIBLE
                   fragment.binding!!.progressBar.visibility = View.GONE
                   fragment.binding!!.emptyContainer.visibility = View.GONE
                   fragment.binding!!.contentContainer.visibility = View.GONE

                   // The adapter receives the empty list as well, just as the non-empty branch
                   // passes its list.
                   fragment.videoAdapter().setVideos(favData.toMutableList())
               } else {
                   // The premium flag and the current connectivity are read at call time and
                   // passed to the loader. The ad is placed in emptyContainer, which is made
                   // visible together with contentContainer just before the call.
                   if (fragment.canShowAds()) {
                       fragment.binding!!.emptyContainer.visibility = View.VISIBLE
                       fragment.binding!!.contentContainer.visibility = View.VISIBLE
                       fragment.components().bannerAdLoader.loadAndShowNativeAd(
                           fragment.activity, fragment.binding!!.emptyContainer, AdConfig.nativeAllVideoId, AdConfig.nativeAllVideo,
                           fragment.components().preferences().isPremium(),
                           fragment.components().connectivity.isConnected(),
                           NativeType.SMALL,
                           AdCallback(20))

                   }
                   fragment.binding!!.progressBar.visibility = View.GONE
                   fragment.binding!!.groupView.visibility = View.GONE
                   fragment.binding!!.progressBar.visibility = View.GONE
                   if (!favData.isEmpty()) favData.toMutableList()
                   fragment.videoAdapter().setVideos(favData.toMutableList())
               }
           }
           2->{
               val videoItem=value as VideoItem
               (fragment.deleteDialog)?.show(fragment.childFragmentManager, "delete favorite")
           }

           else ->{
               val position=value as Int
               fragment.onVideoClicked(position)
           }
       }

    }

}
