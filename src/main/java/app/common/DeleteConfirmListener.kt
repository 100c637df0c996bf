/*
 * Runs the deletion on confirm in a fixed order: close the dialog, start the media scan, drop the
 * item's database row, then schedule the player's follow-up. Every kind takes the same path.
 */
package app.common

import android.app.Dialog
import android.content.Context
import android.media.MediaScannerConnection
import android.view.View
import app.player.callbacks.MediaScanCompletedListener
import app.player.callbacks.TitleUpdater
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer

/**
 * Confirm button of the player's delete dialog (below API 30). The scan of the file's path hands
 * its MediaStore uri to MediaScanCompletedListener, which deletes it; the row leaves the database,
 * and after 300 ms the player reports the deletion and closes.
 */
class DeleteConfirmListener(
    val player: ActivityVideoPlayer,
    val context: Context,
    val item: VideoItem,
    val dialog: Dialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                // Dismissed first, so the dialog is gone before any of the slower work starts.
                dialog.dismiss()
                MediaScannerConnection.scanFile(
                    context, arrayOf(item.videoFile.path), null, MediaScanCompletedListener(context, 0)
                )
                player.preferenceHolder.mediaViewModel().deleteVideo(item)
                // TitleUpdater kind 1 runs on the player after 300 ms; the scan's completion
                // callback arrives on its own and may come before or after it.
                player.runDelayed(300L, TitleUpdater(player, item, 1))
            }
        }
    }
}
