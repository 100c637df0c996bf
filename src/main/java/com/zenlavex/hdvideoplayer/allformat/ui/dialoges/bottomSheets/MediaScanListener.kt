package com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets

import android.media.MediaScannerConnection
import android.net.Uri
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import app.ui.dialogs.VideoActionsDialog
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Once the renamed file has been scanned, applies the rename in the view model and reloads the list.
 */
class MediaScanListener(private val sheet: VideoActionsDialog, private val file: File, private val item: Ref.ObjectRef<VideoItem>) :
    MediaScannerConnection.OnScanCompletedListener
{
    // The scanner may call this on a background thread, so the view model work is posted to the
    // main thread.
    override fun onScanCompleted(path: String?, uri: Uri?)
    {

        CoroutineScope(Dispatchers.Main).launch {

            // The sheet may be dismissed before the scan ends; requireActivity below would then
            // throw.
            if (!sheet.isAdded) return@launch

            // uri is null if the scan did not resolve the file; then no renamed item is built.
            if (uri != null) sheet.helper.mediaViewModel
                .getRenamedFileItem(file, uri, item.element, sheet.position, sheet.requireContext())

            // Reloads the videos in the stored sort, so every list shows the new name.
            sheet.helper.mediaViewModel.loadVideos(
                sheet.requireActivity(),
                sheet.helper.preferences.sortField(),
                sheet.helper.preferences.sortOrder(),
            )
        }
    }


}
