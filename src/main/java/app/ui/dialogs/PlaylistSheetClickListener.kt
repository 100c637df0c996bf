/*
 * Handles the controls of VideoOptionsDialog, picked by action. Action 0 opens the lazily built
 * PlaylistSuggestionDialog as a child sheet. Action 1 adds the dialog's video to the playlist
 * chosen in the view model, or closes and schedules a refresh if the video is already in it. Every
 * other action only closes the sheet. Action 1 does more than show a toast only after the view
 * model's playlistSelected and selectedPlaylistName have been set.
 */
package app.ui.dialogs

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.utils.DelayedRunnable
import com.zenlavex.hdvideoplayer.allformat.R

class PlaylistSheetClickListener(val dialog: VideoOptionsDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The lazy value is built once, so every click reuses the same sheet. isAdded
                // prevents showing that instance while it is already added, which FragmentManager
                // rejects with an IllegalStateException.
                if (!(dialog.playlistSheet.value as PlaylistSuggestionDialog).isAdded) {
                    (dialog.playlistSheet.value as PlaylistSuggestionDialog).show(dialog.childFragmentManager, "bsEdit BottomSheetVideoPlaylist")
                }
                return
            }
            1 -> {
                val playlistName = dialog.helper.mediaViewModel().selectedPlaylistName
                val videoItem = dialog.videoItem
                // Set on the shared videoItem before any check, so it takes the selected name on
                // every path through this branch.
                videoItem.playlistName = playlistName
                val pending = dialog.helper.mediaViewModel().playlistSelected
                val context = dialog.mainActivity
                // If no playlist has been chosen, only the toast at the end of this branch runs.
                if (pending) {
                    // The loaded videos already in the picked playlist.
                    val videos = dialog.helper.mediaViewModel().videos.filter { it.isInPlaylist(playlistName) }
                    // The video is already in the playlist: close and refresh instead of adding it again
                    for (playlistVideo in videos) {
                        // Videos are matched by file name alone, so files with the same name in
                        // different folders count as the same video.
                        if (playlistVideo?.videoFile?.name == videoItem.videoFile.name) {
                            dialog.dismiss()
                            val refresh = PlaylistSheetAction(dialog, 1)
                            // The refresh runs as PlaylistSheetAction action 1 on the main thread,
                            // 300 ms after dismiss is requested.
                            Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(refresh, 1), 300)
                            return
                        }
                    }
                    val playlistNames = videoItem.playlistNameList
                    // Appends the new name after a comma and space. For example, Family plus the
                    // selected Travel gives Family, Travel, and an empty list gives a result that
                    // starts with a comma.
                    videoItem.playlistNameList = "$playlistNames, " + dialog.helper.mediaViewModel().selectedPlaylistName
                    dialog.helper.mediaViewModel().addPlaylistItem(videoItem)
                    // Reset so that the next add needs a fresh playlist choice.
                    dialog.helper.mediaViewModel().playlistSelected = false
                    dialog.playlistAdapter.notifyDataSetChanged()
                    dialog.showToast(context.resources.getString(R.string.added_to) + " " + dialog.helper.mediaViewModel().selectedPlaylistName + " " + context.getString(R.string.playlist))
                    dialog.dismiss()
                    return
                }
                Toast.makeText(context, context.resources.getString(R.string.playlist_created_add_video), Toast.LENGTH_SHORT).show()
                return
            }
            2 -> {
                dialog.dismiss()
                return
            }
            else -> {
                dialog.dismiss()
                return
            }
        }
    }
}
