/*
 * Turns ad outcomes into the next step of the video player screen. A dismissed or loaded ad hides
 * the loading layout and calls observeData, whatever the kind. On failure, kind 1 requests a
 * second interstitial with the floor ids and a new callback of kind 2. Every other kind hides the
 * loading layout and calls loadExternalVideo instead.
 */
package app.player.callbacks

import android.view.View
import config.AdConfig
import app.ads.listeners.AdListener
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer

/** Ad callbacks of the video player; [kind] selects the handler. */
class AdCallback(private val player: ActivityVideoPlayer, private val kind: Int) : AdListener {
    override fun onAdDismissed() {
        when (kind) {
            1 -> {
                player.binding.loadingLayout.visibility = View.GONE
                player.observeData()
            }
            else -> {
                player.binding.loadingLayout.visibility = View.GONE
                player.observeData()
            }
        }
    }

    override fun onAdFailed(adError: String) {
        when (kind) {
            1 -> {
                // Premium and connectivity state are read at failure time. The new callback is
                // kind 2, so its own failure lands in the else branch, and at most two loads are
                // chained here.
                player.preferenceHolder.adsManager
                    .loadInterstitial(player,
                        AdConfig.interFloorVideoPlayerId,
                        AdConfig.interFloorVideoPlayer,
                        player.preferenceHolder.preferences().isPremium(),
                        player.preferenceHolder.connectivity.isConnected(), AdCallback(player, 2)
                    )

            }
            else -> {
                player.binding.loadingLayout.visibility = View.GONE
                player.loadExternalVideo()
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            1 -> {
                player.binding.loadingLayout.visibility = View.GONE
                player.observeData()
            }
            else -> {
                player.binding.loadingLayout.visibility = View.GONE
                player.observeData()
            }
        }
    }
}
