/*
 * Runs when a media scan completes, on the scanner's thread. It renames the dialog's video to the
 * entered name plus the old extension, then hands the list refresh to the main thread.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import app.ui.dialogs.VideoActionsDialog
import app.utils.FileUtils
import java.io.File

/**
 * Rename on API 30 and above, once write access to the video was granted: the file is renamed
 * through its MediaStore row (its display name, keeping the extension), or directly when
 * MediaStore holds no row for it; then the lists are reloaded.
 */
class RenameResultCallback(private val dialog: VideoActionsDialog, private val name: CharSequence) :
    MediaScannerConnection.OnScanCompletedListener {

    /**
     * The scanned path and uri are not used; the file is taken again from the dialog's video.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // A dialog that is no longer attached has no context, so nothing is renamed.
        val context = dialog.context ?: return
        val oldFile = File(dialog.videoItem.videoFile.path)
        // e.g. name "Trip" with old file clip.mp4 gives "Trip.mp4".
        val newName = "$name.${FileUtils.getExtension(oldFile)}"
        val contentUri = FileUtils.getContentUri(context, oldFile)
        if (contentUri.scheme == "content") {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
            context.contentResolver.update(contentUri, values, null, null)
        } else {
            // The file stays in the same folder; only its name changes.
            oldFile.renameTo(File(oldFile.parentFile, newName))
        }
        // The lists reload from MediaStore (the scanner answers on its own thread), so they show the new name.
        dialog.activity?.runOnUiThread { RenameItemRefresh(dialog)() }
    }
}
