/*
 * Click listener that dismisses the dialog it holds when the view is tapped. Both branches of the
 * switch call dismiss, so the variant value passed to the constructor does not change what a tap
 * does.
 */
package app.player.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int variant;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
