/*
 * Handles the repeat and favorite items of the options sheet and passes the sheet binding to the
 * player: kind 0 toggles repeat, and any other kind flips the favorite state.
 */
package app.player.callbacks

import android.view.View
import app.ui.binding.DialogSheetBinding
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer

/** Click handlers of the options sheet; [kind] selects the handler. */
class PlayerClickListener(
    private val player: ActivityVideoPlayer,
    private val dialogBinding: DialogSheetBinding,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                player.toggleRepeat(dialogBinding)
            }
            else -> {
                // A video opened through intent data only gets a toast. Otherwise a null from
                // isCurrentFavorite counts as not favorite, so the state is set to true, and any
                // exception is dropped.
                if (player.intent.data != null) {
                    player.showToast("Please Restart App")
                } else {
                    try {
                        if (player.isCurrentFavorite() == true) {
                            player.setFavoriteState(false, dialogBinding)
                        } else {
                            player.setFavoriteState(true, dialogBinding)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }
}
