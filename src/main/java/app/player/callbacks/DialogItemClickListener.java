package app.player.callbacks;

import android.view.View;

import app.ui.binding.PlayerControlsBinding2;
import app.sheets.AppBottomSheetDialog;

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;

/**
 * Click listener for items in the bottom-sheet menu. Each branch runs its player action and then
 * dismisses the sheet. Any action value other than 0 to 5 takes the last branch.
 */
public final class DialogItemClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityVideoPlayer activity;
    public final AppBottomSheetDialog dialog;

    public DialogItemClickListener(ActivityVideoPlayer activityVideoPlayer, AppBottomSheetDialog appBottomSheetDialog, int i) {
        this.action = i;
        this.activity = activityVideoPlayer;
        this.dialog = appBottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Same screen lock as VideoPlayerClickListener action 1, followed by dismissing the
            // sheet.
            case 0:
                AppBottomSheetDialog appBottomSheetDialog = this.dialog;
                ActivityVideoPlayer activityVideoPlayer = this.activity;
                int i = ActivityVideoPlayer.DEFAULT_VALUE;
                ((PlayerControlsBinding2) activityVideoPlayer.getBinding()).lockLayout.setVisibility(0);
                ((PlayerControlsBinding2) activityVideoPlayer.getBinding()).doubleTapView.setUseController(false);
                activityVideoPlayer.controllerHidden = true;
                appBottomSheetDialog.dismiss();
                return;
            case 1:
                AppBottomSheetDialog appBottomSheetDialog2 = this.dialog;
                ActivityVideoPlayer activityVideoPlayer2 = this.activity;
                int i2 = ActivityVideoPlayer.DEFAULT_VALUE;
                // 0 and 8 are View.VISIBLE and View.GONE. The follow-up action is scheduled 1500
                // ms later and runs even though the sheet is already dismissed.
                activityVideoPlayer2.setControlsVisibility(0, 8);
                activityVideoPlayer2.runDelayed(1500L, new PlayerActionsCallable(activityVideoPlayer2, 6));
                appBottomSheetDialog2.dismiss();
                return;
            case 2:
                AppBottomSheetDialog appBottomSheetDialog3 = this.dialog;
                ActivityVideoPlayer activityVideoPlayer3 = this.activity;
                int i3 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer3.showPlaybackSheet();
                appBottomSheetDialog3.dismiss();
                return;
            case 3:
                AppBottomSheetDialog appBottomSheetDialog4 = this.dialog;
                ActivityVideoPlayer activityVideoPlayer4 = this.activity;
                int i4 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer4.toggleEqualizer();
                appBottomSheetDialog4.dismiss();
                return;
            case 4:
                AppBottomSheetDialog appBottomSheetDialog5 = this.dialog;
                ActivityVideoPlayer activityVideoPlayer5 = this.activity;
                int i5 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer5.showToast("Coming Soon");
                appBottomSheetDialog5.dismiss();
                return;
            case 5:
                AppBottomSheetDialog appBottomSheetDialog6 = this.dialog;
                ActivityVideoPlayer activityVideoPlayer6 = this.activity;
                int i6 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer6.showExtraOptions();
                appBottomSheetDialog6.dismiss();
                return;
            default:
                AppBottomSheetDialog appBottomSheetDialog7 = this.dialog;
                ActivityVideoPlayer activityVideoPlayer7 = this.activity;
                int i7 = ActivityVideoPlayer.DEFAULT_VALUE;
                // When isPipSupported() is true this calls onBackRequested(); otherwise only a
                // toast is shown. The sheet is dismissed in both cases.
                if (activityVideoPlayer7.isPipSupported()) {
                    activityVideoPlayer7.onBackRequested();
                } else {
                    activityVideoPlayer7.showToast("Unsupported in this device");
                }
                appBottomSheetDialog7.dismiss();
                return;
        }
    }
}
