/*
 * Acts as a two-argument callback whose targetId picks both the type that handler is cast to and
 * how p1 and p2 are read. Id 0 applies an equalizer preset, 1 starts an app update flow, 2 copies
 * a playlist suggestion into a search field, and every other id starts a rename for a video. A
 * mismatched cast throws ClassCastException out of invoke, so each caller must pair handler,
 * targetId and argument types as its branch expects. The rename branches ask MediaStore for write
 * access on Android R and later, and otherwise show the fragment's rename dialog.
 */
package equalizer

import android.content.IntentSender
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.util.Log
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import app.utils.FileUtils
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.ModelPlaylistSuggestion
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFavorite
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentRecent
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist
import app.ui.dialogs.PlaylistSuggestionDialog
import app.ui.dialogs.VideoActionsDialog
import java.io.File
import app.model.equalizer.EqualizerSamples
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * Because it implements a function type, an instance can be passed wherever a (Any?, Any?) -> Unit
 * listener is expected.
 */
class SelectionHandler(val handler: Any, val targetId: Int) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (targetId) {
            0 -> (handler as AudioEffectsHolder).let { holder ->
                val preset = p1 as Int
                val sample = p2 as EqualizerSamples
                try {
                    AudioEffectsState.selectedPreset = sample
                    Log.d("clickeqa", ":$sample sec $sample ")
                    // Position 0 only records the sample; applyPreset runs for any other position,
                    // and any exception it throws shows a short toast instead of propagating.
                    if (preset != 0) {
                        Log.d("clickeqa", ": $preset ")
                        holder.applyPreset(preset)
                    }
                } catch (e: Exception) {
                    Toast.makeText(holder.context, "Error while updating Equalizer", Toast.LENGTH_SHORT).show()
                }
            }


            1 -> (handler as MainActivity).let { activity ->
                if (p1 as Boolean) {
                    // Results are only logged; the same callback is stored on the helper and also
                    // called directly below when there is no update info or sending the intent
                    // fails.
                    val onResult: (Boolean, String) -> Unit = { status, msg ->
                        Log.d("TAG_", "launchReviewOrUpdateFlow: status $status  msg $msg")
                    }
                    val helper = activity.updateHelper
                    helper.resultCallback = onResult
                    try {
                        val info = helper.updateInfo
                        // A null updateInfo means nothing is launched, and the callback gets false
                        // with a retry message.
                        if (info != null) {
                            // makes sure the update manager is created
                            helper.appUpdateManager.value
                            val options = AppUpdateOptions.defaultOptions(helper.updateType)
                            // The update manager launches the flow at most once for the same info.
                            if (info.isUpdateTypeAllowed(options)) {
                                val launcher = helper.updateLauncher
                                // If the launcher is null or the update type is not allowed,
                                // nothing launches and the callback is not called here.
                                if (launcher != null) helper.appUpdateManager.value.startUpdateFlowForResult(info, launcher, options)
                            }
                        } else {
                            onResult(false, "Failed to Launch Update Flow, try again later")
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        // Only IntentSender.SendIntentException is caught; any other exception
                        // leaves invoke.
                        onResult(false, e.message.toString())
                    }
                }
            }


            // p1 is ignored here; p2 must be a ModelPlaylistSuggestion, whose sampleName replaces
            // the dialog's search text.
            2 -> (handler as PlaylistSuggestionDialog).let { dialog ->
                (p2 as ModelPlaylistSuggestion).let { suggestion ->
                    dialog.binding.searchInput.setText(
                        Editable.Factory.getInstance().newEditable(suggestion.sampleName)
                    )
                }
            }


            // Here p1 is the list position and p2 the VideoItem; a new VideoActionsDialog is
            // stored before the version check, so the older-Android path below shows the dialog
            // built for this item.
            3 -> (handler as FragmentAllVideos).let { fragment ->
                val position = p1 as Int
                val videoItem = p2 as VideoItem
                fragment.prepareRename()
                fragment.renameDialog = VideoActionsDialog(position, videoItem, fragment.requireContext())
                val context = fragment.activity

                // On Android R and later, editing media through MediaStore needs user consent, so
                // a write request for the file's content URI is launched instead of showing the
                // dialog here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // A null activity skips the request silently, and any exception while building
                    // or launching it is swallowed.
                    context?.let { ctx ->
                        try {
                            val localFile = videoItem.videoFile
                            // The stored path becomes a File so a content URI can be looked up,
                            // since createWriteRequest takes content URIs rather than paths.
                            val videoFile = File(localFile.path)
                            val contentUri = FileUtils.getContentUri(ctx, videoFile)
                            val uriList = listOf(contentUri)
                            // createWriteRequest returns a PendingIntent whose IntentSender is
                            // wrapped for the activity result launcher, which shows the system
                            // consent prompt; nothing launches when writeRequestLauncher is null.
                            val createWriteRequest = MediaStore.createWriteRequest(ctx.contentResolver, uriList)
                            fragment.writeRequestLauncher?.launch(IntentSenderRequest.Builder(createWriteRequest.intentSender).build())
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    // takeUnless skips show when the dialog is already added, so the same fragment
                    // is not shown twice.
                    fragment.renameDialog?.takeUnless { dialog -> dialog.isAdded }?.show(
                        fragment.childFragmentManager, "rename launcher All Video"
                    )
                }
            }


            // Unlike the all-videos and folders branches, this one ignores p1 and builds no new
            // dialog, so it uses whatever renameDialog the fragment already holds.
            4 -> (handler as FragmentFavorite).let { fragment ->
                val videoItem = p2 as VideoItem
                val context = fragment.activity

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context?.let { ctx ->
                        try {
                            val localFile = videoItem.videoFile
                            val videoFile = File(localFile.path)
                            val contentUri = FileUtils.getContentUri(ctx, videoFile)
                            val uriList = listOf(contentUri)
                            val createWriteRequest = MediaStore.createWriteRequest(ctx.contentResolver, uriList)
                            fragment.writeRequestLauncher?.launch(IntentSenderRequest.Builder(createWriteRequest.intentSender).build())
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    if (!fragment.renameDialog?.isAdded!!) {
                        fragment.renameDialog?.show(fragment.childFragmentManager, "rename favorite")
                    }
                }
            }


            // Same flow as favorites, using the recent fragment's own launcher and dialog.
            5 -> (handler as FragmentRecent).let { fragment ->
                val videoItem = p2 as VideoItem
                val context = fragment.activity

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context?.let { ctx ->
                        try {
                            val localFile = videoItem.videoFile
                            val videoFile = File(localFile.path)
                            val contentUri = FileUtils.getContentUri(ctx, videoFile)
                            val uriList = listOf(contentUri)
                            val createWriteRequest = MediaStore.createWriteRequest(ctx.contentResolver, uriList)
                            fragment.writeRequestLauncher?.launch(IntentSenderRequest.Builder(createWriteRequest.intentSender).build())
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    if (!fragment.renameDialog?.isAdded!!) {
                        fragment.renameDialog?.show(fragment.childFragmentManager, "rename Recent")
                    }
                }
            }


            // Mirrors the all-videos branch: p1 is the position, a fresh dialog is built from it,
            // and the same version split follows.
            6 -> (handler as FragmentVideoFolders).let { fragment ->
                val position = p1 as Int
                val videoItem = p2 as VideoItem
                fragment.prepareRename()

                fragment.renameDialog = VideoActionsDialog(position, videoItem, fragment.requireContext())
                val context = fragment.activity

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context?.let { ctx ->
                        try {
                            val localFile = videoItem.videoFile
                            val videoFile = File(localFile.path)
                            val contentUri = FileUtils.getContentUri(ctx, videoFile)
                            val uriList = listOf(contentUri)
                            val createWriteRequest = MediaStore.createWriteRequest(ctx.contentResolver, uriList)
                            fragment.writeRequestLauncher?.launch(IntentSenderRequest.Builder(createWriteRequest.intentSender).build())
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    fragment.renameDialog?.takeUnless { dialog -> dialog.isAdded }
                        ?.show(fragment.childFragmentManager, "renameBottomSheet video folder")
                }
            }


            else -> (handler as FragmentVideoPlaylist).let { fragment ->
                val videoItem = p2 as VideoItem
                // Reached for any targetId outside 0 to 6; like favorites, it reuses the
                // fragment's existing renameDialog.
                val context = fragment.activity

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context?.let { ctx ->
                        try {
                            val localFile = videoItem.videoFile
                            val videoFile = File(localFile.path)
                            val contentUri = FileUtils.getContentUri(ctx, videoFile)
                            val uriList = listOf(contentUri)
                            val createWriteRequest = MediaStore.createWriteRequest(ctx.contentResolver, uriList)
                            fragment.writeRequestLauncher?.launch(IntentSenderRequest.Builder(createWriteRequest.intentSender).build())
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    if (!fragment.renameDialog?.isAdded!!) {
                        fragment.renameDialog?.show(fragment.childFragmentManager, "rename videoPlaylist")
                    }
                }
            }

        }
    }
}
