/*
 * Dispatches several fragment callbacks by kind. The class works both as a Kotlin function and as
 * a LiveData observer, with onChanged forwarding to invoke, and the result is always Unit. Kind 0
 * switches the layout mode for a valid position, kind 1 starts deleting a video, kind 2 applies a
 * sort mode, and other kinds show or hide an image depending on whether a list is empty. The
 * argument is cast to the type its kind expects, so a mismatched value throws ClassCastException.
 */
package app.videofolders

import androidx.lifecycle.Observer
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.IntentSenderRequest
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders
import app.utils.FileUtils
import logging.ErrorLogger
import java.io.File

// Callbacks of FragmentVideoFolders; kind selects which one runs
class FolderActionHandler(
    val folders: FragmentVideoFolders,
    val kind: Int
) : (Any?) -> Any?, Observer<Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val position = arg as Int
                // Both the fragment's layout mode and the adapter's view type change only when the
                // adapter accepts the position, so they stay in step.
                if (folders.folderAdapter.isPositionAvailable(position)) {
                    folders.setLayoutMode(position)
                    folders.folderAdapter.setViewType(position)
                }
            }

            1 -> {
                val video = arg as VideoItem
                // On API 30 and up, deletion goes through a MediaStore delete request the user
                // must confirm; its result arrives in ActivityResultHandler kind 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val host = folders.activity
                    if (host != null) {
                        try {
                            val uri = FileUtils.getContentUri(host, File(video.videoFile.path))
                            val request = MediaStore.createDeleteRequest(host.contentResolver, listOf(uri))
                            folders.deleteRequestLauncher?.launch(
                                IntentSenderRequest.Builder(request.intentSender).build()
                            )
                            // The video is stored only after a successful launch so the result
                            // callback can delete it; if building the URI or request throws, it
                            // stays unset and the error is logged.
                            folders.selectedVideo = video
                        } catch (error: Exception) {
                            ErrorLogger.logError("deleteVideoRDevices", error)
                        }
                    }
                } else {
                    // Older versions confirm through the fragment's own delete dialog instead.
                    folders.deleteDialog?.show(folders.childFragmentManager, "delete video folder")
                }
            }

            2 -> {
                val mode = arg as Int
                folders.applySortMode(mode)
            }

            else -> {
                val videos = arg as List<*>
                if (videos.isEmpty()) {
                    folders.binding.imageView.visibility = View.GONE
                } else {
                    folders.binding.imageView.visibility = View.VISIBLE
                }
            }
        }
        return Unit
    }

    override fun onChanged(value: Any?) {
        invoke(value)
    }
}
