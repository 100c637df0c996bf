/*
 * Click callback shared by three bottom sheets. invoke receives (index, item, speed), and kind
 * picks which sheet class the dialog is cast to. Kind 0 applies a playback speed to the live
 * player and the session. Kind 1 sets the aspect ratio of the video frame. Any other kind only
 * records a speed on the second speed dialog. Both speed paths save item.speed under
 * playbackSpeedPlayer.
 */
package app.ui.dialogs

import androidx.media3.ui.AspectRatioFrameLayout
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.PlaybackSpeedItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class PlaybackSpeedHandler(
    val dialog: BaseBottomSheetFragment<*>,
    val kind: Int
) : Function3<Int, PlaybackSpeedItem, Float, Unit> {

    private fun handlePlaybackSpeedClick(index: Int, item: PlaybackSpeedItem, speed: Float) {
        val dialog = dialog as PlaybackSpeedDialog
        dialog.speed = speed
        dialog.speedIndex = index
        // The player gets the speed argument, but prefs store item.speed.
        val itemSpeed = item.speed
        val editor = dialog.helper.preferences().prefs.edit()
        editor.putFloat("playbackSpeedPlayer", itemSpeed)
        editor.apply()
        val session = dialog.helper.playerSession()
        // With no player, the speed is still saved and the index is still copied to the session.
        if (session.player != null) {
            session.player?.setPlaybackSpeed(dialog.speed)
        }
        session.speedIndex = dialog.speedIndex
    }

    private fun handlePlaybackSpeedDialog2Close(index: Int, item: PlaybackSpeedItem, speed: Float) {
        val dialog = dialog as PlaybackSpeedDialog2
        dialog.speed = speed
        dialog.currentSpeedIndex = index
        val itemSpeed = item.speed
        val editor = dialog.helper.preferences().prefs.edit()
        editor.putFloat("playbackSpeedPlayer", itemSpeed)
        editor.apply()
    }

    private fun handleAspectRatioDialogSpeed(index: Int, item: PlaybackSpeedItem, speed: Float) {
        val dialog = dialog as AspectRatioDialog
        val mode = dialog.decoration
        // "Default" follows the video's own shape; the others force width:height on the picture.
        val ratio = when (item.itemName) {
            "1:1" -> 1f
            "3:4" -> 3f / 4f
            "9:16" -> 9f / 16f
            else -> null
        }
        val size = dialog.helper.playerSession().player?.videoSize
        // Natural display ratio, used for Default or any unknown name: a 1920x1080 video with
        // square pixels gives 1920 * 1.0 / 1080 ≈ 1.78. No player or a zero height gives 0f.
        val videoRatio = if (size != null && size.height > 0) size.width * size.pixelWidthHeightRatio / size.height else 0f
        dialog.requireActivity().findViewById<AspectRatioFrameLayout>(androidx.media3.ui.R.id.exo_content_frame)
            ?.setAspectRatio(ratio ?: videoRatio)
        dialog.dismiss()
    }

    /**
     * A kind that does not match the dialog's real class makes the cast in the chosen handler
     * throw ClassCastException.
     */
    override fun invoke(index: Int, item: PlaybackSpeedItem, speed: Float) {
        when (kind) {
            0 -> {
                handlePlaybackSpeedClick(index, item, speed)
            }
            1 -> {
                handleAspectRatioDialogSpeed(index, item, speed)
            }
            else -> {
                handlePlaybackSpeedDialog2Close(index, item, speed)
            }
        }
    }
}
