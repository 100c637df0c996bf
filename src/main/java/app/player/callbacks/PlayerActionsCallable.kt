/*
 * Runs a player action when invoked, so one class serves as button handler, throttled click target
 * and delayed task. Kind 0 wires the control buttons to VideoPlayerClickListener kinds 4 through
 * 19 and puts a kind 5 instance on btnMore, so each press builds the options sheet from here. Kind
 * 2 chains to kind 3 through runDelayed. Kind 5 reads the current video once and hands it, the
 * sheet or the sheet binding to listeners of other classes, which carry out the sheet's actions.
 */
package app.player.callbacks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.DialogSheetBinding
import adapters.MultiClickListener
import click.setThrottledClickListener
import app.sheets.AppBottomSheetDialog
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer

/** Player actions run as functions; [kind] selects the action. */
class PlayerActionsCallable(private val player: ActivityVideoPlayer, private val kind: Int) : () -> Unit {
    /**
     * kind 0 wires the control buttons, 2 leaves the player, 3 calls observeData, 4 hides the
     * overlay and 5 opens the options sheet; 1 and every unlisted kind make the same
     * setControlsVisibility(View.GONE, View.GONE) call.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                player.binding.btnAction4.setOnClickListener(VideoPlayerClickListener(player,4))
                player.binding.btnAction12.setOnClickListener(VideoPlayerClickListener(player,12))
                player.binding.btnAction13.setOnClickListener(VideoPlayerClickListener(player,13))
                // repeatButton and rotateButton are nullable; when either is absent, its listener is
                // skipped without error.
                player.repeatButton?.setOnClickListener(VideoPlayerClickListener(player,14))

                player.binding.btnAction15.setOnClickListener(VideoPlayerClickListener(player,15))
                player.binding.btnAction16.setOnClickListener(VideoPlayerClickListener(player,16))
                player.binding.btnAction17.setOnClickListener(VideoPlayerClickListener(player,17))
                // btnMore is the only button that takes this class, as kind 5, and it uses
                // setThrottledClickListener instead of setOnClickListener.
                player.binding.btnMore.setThrottledClickListener(PlayerActionsCallable(player, 5))
                player.binding.btnAction18.setOnClickListener(VideoPlayerClickListener(player,18))
                player.binding.btnAction19.setOnClickListener(VideoPlayerClickListener(player,19))

                player.binding.btnAction5.setOnClickListener(VideoPlayerClickListener(player,5))
                player.binding.btnAction6.setOnClickListener(VideoPlayerClickListener(player,6))
                player.binding.btnAction7.setOnClickListener(VideoPlayerClickListener(player,7))
                player.binding.btnAction8.setOnClickListener(VideoPlayerClickListener(player,8))
                player.binding.btnAction9.setOnClickListener(VideoPlayerClickListener(player,9))
                player.binding.btnAction10.setOnClickListener(VideoPlayerClickListener(player,10))
                // Kinds 11 and 14 go to the nullable rotate and repeat buttons; the rest of 4 to
                // 19 go to binding buttons of the matching number.
                player.rotateButton?.setOnClickListener(VideoPlayerClickListener(player,11))
            }
            1 -> {
                player.setControlsVisibility(View.GONE, View.GONE)
            }
            2 -> {
                // While controllerHidden is true this action only shows a toast, so playback
                // continues and the screen stays open.
                if (player.controllerHidden) {
                    player.showToast("Screen Locked")
                } else {
                    // Playback is paused and exitRequested is set before finish. observeData is
                    // then posted 300 ms later through a new kind 3 instance, so it runs after
                    // finish has been requested.
                    player.pausePlayer()
                    player.preferenceHolder.playerSession().exitRequested = true
                    player.finish()
                    player.runDelayed(300L, PlayerActionsCallable(player, 3))
                }
            }
            3 -> {
                player.observeData()
            }
            4 -> {
                player.binding.overlayView.visibility = View.GONE
            }
            5 -> {
                val item = player.currentVideoItem
                // With no current item the tap does nothing. The item is read once, so every
                // listener below holds this same VideoItem even if the current video changes while
                // the sheet is open.
                if (item != null) {
                    val bottomSheetDialog = AppBottomSheetDialog(player, R.style.AppBottomSheetDialogTheme)
                    val dialogSheetBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(player),
                        R.layout.dialog_bottom_video_option, null, false
                    ) as DialogSheetBinding
                    bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Unlike the delete confirmation dialog, this sheet closes on a touch outside
                    // it.
                    bottomSheetDialog.setCanceledOnTouchOutside(true)
                    bottomSheetDialog.setContentView(dialogSheetBinding.root)
                    player.updateRepeatIcon(dialogSheetBinding)

                    val isCurrentFavorite = player.isCurrentFavorite()
                    dialogSheetBinding.itemFavorite.apply {
                        // isCurrentFavorite has three outcomes: true shows ic_favorite_on, false
                        // shows ic_favorite_player_off, and null leaves the layout's own drawable
                        // in place.
                        if (isCurrentFavorite != null) {
                            if (isCurrentFavorite) {
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    ContextCompat.getDrawable(player, R.drawable.ic_favorite_on),
                                    null,
                                    null
                                )
                            } else {
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    ContextCompat.getDrawable(player, R.drawable.ic_favorite_player_off),
                                    null,
                                    null
                                )
                            }
                        }
                    }
                    // The repeat and favorite items get the sheet binding rather than the dialog,
                    // and their handler passes it on to toggleRepeat and setFavoriteState.
                    dialogSheetBinding.itemRepeat.setOnClickListener(PlayerClickListener(player, dialogSheetBinding,0))
                    // DialogItemClickListener kinds 0 to 6 all hold the same bottomSheetDialog.
                    // They are wired in two groups, 2 to 6 here and 0 and 1 further down.
                    dialogSheetBinding.itemDialogAction2.setOnClickListener(DialogItemClickListener(player, bottomSheetDialog,2))
                    dialogSheetBinding.itemDialogAction3.setOnClickListener(DialogItemClickListener(player, bottomSheetDialog,3))
                    dialogSheetBinding.itemDialogAction4.setOnClickListener(DialogItemClickListener(player, bottomSheetDialog,4))
                    dialogSheetBinding.itemDialogAction5.setOnClickListener(DialogItemClickListener(player, bottomSheetDialog,5))
                    dialogSheetBinding.itemDialogAction6.setOnClickListener(DialogItemClickListener(player, bottomSheetDialog,6))

                    dialogSheetBinding.itemPlayerAction21.setOnClickListener(VideoPlayerClickListener(player,21))
                    dialogSheetBinding.itemPlayerAction22.setOnClickListener(VideoPlayerClickListener(player,22))
                    dialogSheetBinding.itemPlayerAction23.setOnClickListener(VideoPlayerClickListener(player,23))
                    dialogSheetBinding.itemPlayerAction24.setOnClickListener(VideoPlayerClickListener(player,24))
                    // Screenshot and delete use DeleteVideoClickListener kinds 0 and 1 and receive
                    // the item captured above, not the sheet.
                    dialogSheetBinding.itemScreenshot.setOnClickListener(DeleteVideoClickListener(player, item,0))
                    dialogSheetBinding.itemDialogAction0.setOnClickListener(DialogItemClickListener(player, bottomSheetDialog,0))
                    dialogSheetBinding.itemDialogAction1.setOnClickListener(DialogItemClickListener(player, bottomSheetDialog,1))
                    dialogSheetBinding.itemFavorite.setOnClickListener(PlayerClickListener(player, dialogSheetBinding,1))
                    dialogSheetBinding.itemDelete.setOnClickListener(DeleteVideoClickListener(player, item,1))
                    // MultiClickListener kind 3 is the only listener here given both the item and
                    // the sheet.
                    dialogSheetBinding.itemVideoAction.setOnClickListener(
                        MultiClickListener(
                            player, item,
                            bottomSheetDialog, 3
                        )
                    )
                    // itemDialogButton gets DialogDismissListener kind 1 over the sheet, the same
                    // kind the delete dialog puts on its positive button.
                    dialogSheetBinding.itemDialogButton.setOnClickListener(DialogDismissListener(bottomSheetDialog,1))
                    // show is called only after every listener is set, so no item is visible
                    // without its handler.
                    bottomSheetDialog.show()
                }
            }
            else -> {
                player.setControlsVisibility(View.GONE, View.GONE)
            }
        }
    }
}
