/*
 * Bottom sheet with the details of one VideoItem: file name, size, date added, path and
 * resolution. setupViews fills the text views once and gives the thumbnail a ClickActionListener.
 */
package app.ui.dialogs

import app.callbacks.BottomSheetShowListener
import app.splash.ClickActionListener
import app.ui.binding.InfoRowsBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VideoInfoDialog(val videoItem: VideoItem) : BaseBottomSheetFragment<InfoRowsBinding>(
        R.layout.bottom_sheet_details
) {
    override fun setupViews() {
        dialog?.setOnShowListener(BottomSheetShowListener(6))

        binding.subtitleText.text = videoItem.videoFile.name.toString()
        // Example: 1,572,864 bytes shows "1.50 MB"; 1536 MB shows "1.50 GB".
        val mb = videoItem.videoSize / 1048576.0
        // String.format without a Locale uses the default locale, so the decimal separator may be
        // a comma, for example 1,50 MB.
        binding.footerText.text = if (mb >= 1024) String.format("%.2f GB", (mb / 1024.0)) else String.format("%.2f MB", mb.toDouble())
        // videoDateAdded is MediaStore seconds; Date(Long) takes milliseconds.
        binding.titleText.text = SimpleDateFormat("dd,MM yyyy", Locale.getDefault()).format(Date(videoItem.videoDateAdded * 1000))
        binding.detailText.text = videoItem.videoFile.path.toString()
        binding.infoText.text = videoItem.videoResolution
        binding.thumbnail.setOnClickListener(ClickActionListener(this, 12))

    }

}
