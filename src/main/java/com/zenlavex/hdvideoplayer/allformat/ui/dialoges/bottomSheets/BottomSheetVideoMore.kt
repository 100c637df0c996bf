/*
 * Shows a bottom sheet of actions for one video. It fills the thumbnail, the favorite label and
 * the favorite icon from the item and the mode. It then wires each panel to a
 * VideoMoreClickListener that receives the sheet and an action index from 0 to 7. The constructor
 * callbacks and the two dialog fields are public properties, so a listener that holds the sheet
 * can reach them.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets

import adapters.VideoGridListAdapter
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment
import app.ui.binding.LinearBaseBinding
import app.ui.dialogs.VideoInfoDialog
import app.ui.dialogs.VideoMoreClickListener
import app.ui.dialogs.VideoOptionsDialog
import app.callbacks.BottomSheetShowListener
import app.callbacks.DefaultInitializer

/**
 * With mode left at 0, the content layout is shown and the favorite label reads as "add"; 1 and 2
 * change those two views in setupViews.
 */
class BottomSheetVideoMore(
    val videoItem: VideoItem,
    val position: Int,
    val adapter: VideoGridListAdapter,
    val renameItem: (Int, VideoItem) -> Unit,
    val deleteItem: (VideoItem) -> Any?,
    val playVideo: (Int) -> Unit,
    val mode: Int = 0,
    val navigate: () -> Any = DefaultInitializer(13),
) :
    BaseBottomSheetFragment<LinearBaseBinding>(R.layout.bottom_sheet_video_more)
{
    /**
     * Both dialog fields stay null until setupViews runs, and each call to setupViews replaces
     * them with new instances.
     */
    var addToPlaylistSheet: VideoOptionsDialog? = null
    var detailsSheet: VideoInfoDialog? = null

    override fun setupViews()
    {
        dialog?.setOnShowListener(BottomSheetShowListener(14))

        binding.apply {
            // Only mode 1 hides the content layout; every other value, including 2, keeps it
            // visible.
            contentLayout.visibility = if (mode == 1) View.GONE else View.VISIBLE

            // The label follows mode, while the icon below follows videoItem.isFavorite, so the
            // two are chosen separately and can disagree.
            favoriteText.text = getString(if (mode == 2) R.string.remove_favorite else R.string.add_to_favorite)

            favoriteIcon.apply {
                if (videoItem.isFavorite)
                    setImageResource(R.drawable.ic_favorites_filled)
                else setImageResource(R.drawable.ic_favorite_outline)
            }




            thumbnail.apply {

                // Glide.with(view) ties the request to the view's lifecycle; the image is loaded
                // from the local file path and center-cropped to fill the thumbnail.
                Glide.with(this).load(videoItem.videoFile.path).centerCrop().into(this)


                Log.d("pathherh", "ini: "+videoItem.videoFile.path+" ")
            }
        }
        // The dialogs are built after the views are bound; requireActivity throws if the sheet is
        // not attached to an activity.
        addToPlaylistSheet = VideoOptionsDialog(requireActivity(), videoItem)
        detailsSheet = VideoInfoDialog(videoItem)
        binding.apply {
            // The number picks the action inside VideoMoreClickListener, so change both sides
            // together.
            addToPlaylistPanel.setOnClickListener(VideoMoreClickListener(this@BottomSheetVideoMore, 0))
            renamePanel.setOnClickListener(VideoMoreClickListener(this@BottomSheetVideoMore, 1))
            favoritePanel.setOnClickListener(VideoMoreClickListener(this@BottomSheetVideoMore, 2))
            infoPanel.setOnClickListener(VideoMoreClickListener(this@BottomSheetVideoMore, 3))
            playButton.setOnClickListener(VideoMoreClickListener(this@BottomSheetVideoMore, 4))
            deletePanel.setOnClickListener(VideoMoreClickListener(this@BottomSheetVideoMore, 5))
            sharePanel.setOnClickListener(VideoMoreClickListener(this@BottomSheetVideoMore, 6))
            closeIcon.setOnClickListener(VideoMoreClickListener(this@BottomSheetVideoMore, 7))
        }
    }

}
