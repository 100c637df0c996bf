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

            // uri is passed on as received and may be null if the scan did not resolve the file.
            sheet.helper.mediaViewModel
                .renameFile(file, uri, item.element, sheet.position, sheet.onRenamed)

            sheet.helper.mediaViewModel.refresh(
                activity = sheet.requireActivity(),
                searchTerm = sheet.helper.renameInfo.newName,
                filter = sheet.helper.renameInfo.newExtension,
            )
        }
    }


}
