/*
 * When a media scan finishes, deletes the scanned file's content URI through a ContentResolver
 * taken from the target object. The variant picks how target is cast: 0 as a Context, 1 as a
 * FragmentActivity, and any other value as a VideoActionsDialog whose context field supplies the
 * resolver.
 */
package app.player.callbacks;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialogs.VideoActionsDialog;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int variant;
    public final Object target;

    public MediaScanCompletedListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.variant) {
            case 0:
                // If target does not match the type the variant expects, this cast throws
                // ClassCastException.
                Context context = (Context) this.target;
                // The scanner passes a null URI when the scan fails; then nothing is deleted.
                if (uri != null) {
                    // With null selection and arguments, the delete removes the row named by the
                    // URI.
                    context.getContentResolver().delete(uri, null, null);
                    return;
                }
                return;
            case 1:
                FragmentActivity activity = (FragmentActivity) this.target;
                if (uri != null) {
                    activity.getContentResolver().delete(uri, null, null);
                    return;
                }
                return;
            default:
                VideoActionsDialog videoActionsDialog = (VideoActionsDialog) this.target;
                if (uri != null) {
                    videoActionsDialog.context.getContentResolver().delete(uri, null, null);
                    return;
                }
                return;
        }
    }
}
