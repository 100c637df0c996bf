/*
 * Acts on one VideoItem from the options sheet: kind 0 asks the player for a screenshot of it, and
 * any other kind deletes its file. Deletion splits by API level. From API 30 a MediaStore delete
 * request goes to the player's deleteRequestLauncher, and the item is kept in pendingDeleteVideo
 * for the activity-result callback. Older versions build an in-app confirmation dialog whose
 * buttons carry a DialogDismissListener and a DeleteConfirmListener.
 */
package app.player.callbacks

import app.common.DeleteConfirmListener
import com.zenlavex.hdvideoplayer.allformat.R
import logging.ErrorLogger
import android.app.Dialog
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.result.IntentSenderRequest
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.ItemDialogBaseBinding
import app.utils.FileUtils
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import java.io.File

/** Click handlers acting on a video of the options sheet; [kind] selects the handler. */
class DeleteVideoClickListener(
    private val player: ActivityVideoPlayer,
    private val item: VideoItem,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                player.captureScreenshot(item)
            }
            else -> {
                // canEnterPip is cleared on both deletion paths before any dialog appears, and
                // nothing in this class sets it back.
                player.canEnterPip = false
                // On API 30 and above, MediaStore.createDeleteRequest puts the deletion behind a
                // system confirmation. The outcome comes back through deleteRequestLauncher as an
                // activity result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        // A failed content URI lookup or request build jumps to the catch, so
                        // nothing is launched.
                        val urisToModify = listOf(FileUtils.getContentUri(player, File(item.videoFile.path)))
                        val intentSender: IntentSender =
                            MediaStore.createDeleteRequest(player.contentResolver, urisToModify).intentSender
                        // With a null deleteRequestLauncher the launch is skipped without error,
                        // yet pendingDeleteVideo is still set on the next line.
                        player.deleteRequestLauncher?.launch(IntentSenderRequest.Builder(intentSender).build())
                        // pendingDeleteVideo is recorded only if building the request did not throw. On
                        // failure it keeps its old value and the error is only logged.
                        player.pendingDeleteVideo = item
                    } catch (e: Exception) {
                        ErrorLogger.log(
                            "deleteVideoRDevices",
                            e
                        )
                    }

                } else {
                    val dialog = Dialog(player)
                    val dialogBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(player),
                        R.layout.dialog_delete_video,
                        null, false
                    ) as ItemDialogBaseBinding
                    val messageTextView = dialogBinding.messageText
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // requestWindowFeature must run before setContentView, because Android rejects
                    // window features added after the content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setContentView(dialogBinding.root)
                    dialogBinding.dialogContainer.requestLayout()
                    try {
                        // subSequence(0, 20) throws for names shorter than 20 characters, and the
                        // catch then uses the whole name. For example, a 35-character name shows
                        // its first 20 characters, while a 12-character name shows all 12.
                        messageTextView.text =
                            player.getString(R.string.delete_confirm_prefix) + " " + item.videoFile.name.subSequence(
                                0,
                                20
                            ) + "? "
                    } catch (e: Exception) {
                        messageTextView.text =
                            player.getString(R.string.delete_confirm_prefix) + " " + item.videoFile.name + "? "
                    }
                    val dismissClickListener = DialogDismissListener(dialog,1)
                    dialogBinding.positiveButton.setOnClickListener(dismissClickListener)
                    val dialogButtonClickListener = DeleteConfirmListener(player, player, item, dialog,1)
                    dialogBinding.negativeButton.setOnClickListener(dialogButtonClickListener)
                    dialog.show()
                }
            }
        }
    }
}
