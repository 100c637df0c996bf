package app.ui.dialogs

import android.view.View

class VideoRemoveClickListener(private val dialog: RemoveVideoDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 performs the removal; every other action only closes the sheet.
        when (action) {
            0 -> {
                val mode = dialog.mode
                val item = dialog.videoItem

                // Mode 1 removes the video from the recent list, mode 3 from the current playlist
                if (mode == 1) {
                    // Removal runs only when the item is still marked recent; otherwise it just
                    // shows the toast and closes.
                    if (item.isRecent) {
                        item.isRecent = false
                        dialog.helper.mediaViewModel().updateVideo(item)
                        // The string "null" marks no playlist; the row is deleted only when it is
                        // neither favorite nor in a playlist.
                        if (!item.isFavorite && item.playlistName == "null") {
                            dialog.helper.mediaViewModel().deleteVideoDb(item)
                        }
                    }
                } else if (mode == 3) {
                    if (item.playlistName.isNotEmpty()) {
                        // Each playlistNameList entry equal to the current playlist name is
                        // replaced by the "null" marker; other names that contain it stay.
                        item.playlistNameList = dialog.helper.playlistManager().replaceName(
                            item.playlistNameList, dialog.helper.mediaViewModel().playlistName, "null"
                        )
                        item.playlistName = "null"
                        dialog.helper.mediaViewModel().updateVideo(item)
                    }
                }

                dialog.showToast("Video Removed Successfully")
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
