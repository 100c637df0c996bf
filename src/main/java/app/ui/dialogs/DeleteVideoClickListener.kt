/*
 * Handles the buttons of DeleteVideoDialog, chosen by action. Action 0 deletes the dialog's video
 * and shows a toast. Every other value only closes the sheet.
 */
package app.ui.dialogs

import android.media.MediaScannerConnection
import android.view.View
import logging.ErrorLogger
import app.player.callbacks.MediaScanCompletedListener

class DeleteVideoClickListener(val dialog: DeleteVideoDialog, val action: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = dialog.requireActivity()
                val videoItem = dialog.videoItem
                try {
                    // scanFile is asynchronous, so MediaScanCompletedListener hears back after
                    // this call returns, while the view model deletion below runs at once.
                    MediaScannerConnection.scanFile(
                        activity, arrayOf(videoItem.videoFile.path),
                        null, MediaScanCompletedListener(activity,1)
                    )
                    dialog.helper.mediaViewModel().deleteVideo(videoItem)
                    dialog.showToast("Video Deleted Successfully")
                } catch (e: Exception) {
                    // The exception is only logged, with no success toast. The dialog still
                    // closes.
                    ErrorLogger.logError("deleteVideoTracks", e)
                }
                dialog.dismiss()
            }
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
