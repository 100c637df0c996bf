/*
 * Handles a tap on one item of a bottom sheet in the video player and runs the player action
 * picked by the action number fixed at construction. Each branch first acts on the activity and
 * then dismisses the sheet, so the sheet closes whatever the action does. The activity's public
 * fields, such as controllerHidden, are the state it shares with the player screen.
 */
package app.player.callbacks;

import android.view.View;

import app.sheets.AppBottomSheetDialog;

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;

public final class DialogItemClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityVideoPlayer activity;
    public final AppBottomSheetDialog dialog;

    public DialogItemClickListener(ActivityVideoPlayer activity, AppBottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Locks the screen: the lock overlay becomes visible, the double-tap view stops
                // using the player controller, and controllerHidden is set to true to match.
                activity.getBinding().lockLayout.setVisibility(View.VISIBLE);
                activity.getBinding().doubleTapView.setUseController(false);
                activity.controllerHidden = true;
                dialog.dismiss();
                return;
            case 1:
                // The follow-up action is scheduled 1500 ms later and runs even though the sheet is
                // already dismissed.
                activity.setControlsVisibility(View.VISIBLE, View.GONE);
                activity.runDelayed(1500L, new PlayerActionsCallable(activity, 6));
                dialog.dismiss();
                return;
            case 2:
                activity.showPlaybackSheet();
                dialog.dismiss();
                return;
            case 3:
                activity.toggleEqualizer();
                dialog.dismiss();
                return;
            case 4:
                activity.showToast("Coming Soon");
                dialog.dismiss();
                return;
            case 5:
                // Opens the extra options from the activity before this sheet is dismissed on the
                // next line.
                activity.showExtraOptions();
                dialog.dismiss();
                return;
            default:
                // Any action number not listed above lands here, including negatives.
                // onBackRequested is called only when isPipSupported returns true; otherwise a
                // toast says the device is unsupported.
                if (activity.isPipSupported()) {
                    activity.onBackRequested();
                } else {
                    activity.showToast("Unsupported in this device");
                }
                dialog.dismiss();
                return;
        }
    }
}
