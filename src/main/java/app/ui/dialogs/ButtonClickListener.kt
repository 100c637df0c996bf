/*
 * Both actions run the same two steps: updatePlaybackDrawable refreshes the row icon, then dismiss
 * closes the sheet.
 */
package app.ui.dialogs

import android.view.View

/**
 * The buttons of the default playback speed sheet (PlaybackSpeedDialog2). The tapped speed is
 * stored as it is tapped ("playbackSpeedPlayer"); 0 "apply" and 1 "cancel" close the sheet and the
 * settings row's icon shows the stored speed.
 */
class ButtonClickListener(val dialog: PlaybackSpeedDialog2, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any action value other than 0 takes the else path, which does the same as 0.
        when (action) {
            0 -> {
                dialog.updatePlaybackDrawable()
                dialog.dismiss()
            }
            else -> {
                dialog.updatePlaybackDrawable()
                dialog.dismiss()
            }
        }
    }
}
