/*
 * Click handler for the video options sheet, where action picks the operation on the sheet's
 * current video: add to playlist, rename, toggle favourite, show details, play, delete or share.
 * Most branches call into BottomSheetVideoMore and then dismiss it. The playlist and details
 * branches instead open a child sheet and leave this one open.
 */
package app.ui.dialogs

import android.util.Log
import android.view.View
import app.utils.FileUtils
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore

class VideoMoreClickListener(
    val sheet: BottomSheetVideoMore,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {

            0 -> {
                // In mode 2 the sheet navigates before the playlist sheet is shown.
                if (sheet.mode == 2) {
                    sheet.navigate()
                }

                // Showing a fragment that is already added throws IllegalStateException, so a
                // repeated tap is ignored. The !! throws if addToPlaylistSheet is null.
                if (!sheet.addToPlaylistSheet?.isAdded!!) {
                    sheet.addToPlaylistSheet?.show(
                        sheet.childFragmentManager,
                        "addPlaylist BottomSheetMore"
                    )
                }
            }

            1 -> {
                sheet.renameItem(sheet.position, sheet.videoItem)
                sheet.dismiss()
            }

            2 -> {
                // videoEntity is the same object as sheet.videoItem, so the flag flipped here is
                // what the icon check below reads.
                var videoEntity: VideoItem = sheet.videoItem

                // The changed flag is saved with updateVideo before any delete. An item that is
                // not recent and is in no playlist is first saved as non-favourite and then
                // deleted.
                if (!videoEntity.isFavorite) {
                    videoEntity.isFavorite = true
                    sheet.helper.mediaViewModel.updateVideo(videoEntity)
                } else {
                    videoEntity.isFavorite = false
                    sheet.helper.mediaViewModel.updateVideo(videoEntity)
                    // When an unfavourited item is also not recent and is in no playlist ("null"),
                    // its record is deleted.
                    if (!videoEntity.isRecent && videoEntity.playlistName == "null") {
                        Log.d("favoriteClick1", "onFavoriteClick: delete")
                        sheet.helper.mediaViewModel.deleteVideoDb(videoEntity)
                    }
                }

                // Redraws the row at the sheet's position so the list shows the new favourite
                // state.
                sheet.adapter.notifyItemChanged(sheet.position)

                if (sheet.videoItem.isFavorite) {
                    sheet.binding.favoriteIcon.setImageResource(
                        R.drawable.ic_favorite_on
                    )
                } else {
                    sheet.binding.favoriteIcon.setImageResource(
                        R.drawable.ic_favorite_off
                    )
                }
                sheet.dismiss()
            }

            3 -> {
                // Same guard as the playlist branch: a details sheet that is already added is not
                // shown again, and a null detailsSheet makes the !! throw.
                if (!sheet.detailsSheet?.isAdded!!) {
                    sheet.detailsSheet?.show(
                        sheet.childFragmentManager,
                        "bottom more details"
                    )
                }
            }

            4 -> {
                sheet.playVideo(sheet.position)
                sheet.dismiss()
            }

            5 -> {
                sheet.deleteItem(sheet.videoItem)
                sheet.dismiss()
            }

            6 -> {
                FileUtils.shareVideo(sheet.requireActivity(), sheet.videoItem)
                sheet.dismiss()
            }

            else -> {
                sheet.dismiss()
            }
        }
    }
}
