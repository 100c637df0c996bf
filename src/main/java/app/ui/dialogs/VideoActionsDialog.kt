/*
 * Bottom sheet built on the rename layout for one video at a given list position. setupViews
 * attaches click listeners to its cancel, submit and icon views.
 */
package app.ui.dialogs

import android.content.Context
import app.callbacks.BottomSheetShowListener
import app.callbacks.TaggedClickListener
import app.ui.binding.InputBaseBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment
import kotlin.jvm.internal.Ref

class VideoActionsDialog(
    val position: Int,
    val videoItem: VideoItem,
    @JvmField val context: Context?
) : BaseBottomSheetFragment<InputBaseBinding>(R.layout.bottom_sheet_rename) {
    /** Called by the view model once the renamed video is in place: (new item, its position). */
    var onRenamed: (VideoItem, Int) -> Unit = { _, _ -> }

    override fun setupViews() {
        this.dialog?.setOnShowListener(BottomSheetShowListener(12))
        // The item is wrapped in a Ref.ObjectRef, so the cancel listener (tag 5) gets a mutable
        // holder for it rather than the item itself.
        val itemRef = Ref.ObjectRef<VideoItem>()
        itemRef.element = videoItem
        binding.cancelButton.setOnClickListener(
            TaggedClickListener(5, this, itemRef)
        )
        // Submit and icon share one listener class and differ only by action number, 0 and 1.
        binding.submitButton.setOnClickListener(
            VideoActionClickListener(this, 0)
        )
        binding.iconView.setOnClickListener(
            VideoActionClickListener(this, 1)
        )
    }
}
