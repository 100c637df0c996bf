package app.player.callbacks;

import android.app.Dialog;
import android.view.View;

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;

/**
 * Dismisses the given dialog on click. Variant 0 and every other value behave exactly the same.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int variant;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        this.variant = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Dialog dialog = this.dialog;
                int i = ActivityVideoPlayer.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            default:
                Dialog dialog2 = this.dialog;
                int i2 = ActivityVideoPlayer.DEFAULT_VALUE;
                dialog2.dismiss();
                return;
        }
    }
}
