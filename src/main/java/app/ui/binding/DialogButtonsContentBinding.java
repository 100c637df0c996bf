/*
 * Concrete DialogButtonsBinding that forwards the row views to its base unchanged and keeps a
 * one-bit dirty state. The bit is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * Binding with ids in slots 1 to 4 and the same table as GroupItemBinding. Flags start at zero, so
 * nothing is pending until invalidateAll is called.
 */
public final class DialogButtonsContentBinding extends DialogButtonsBinding {

    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_folder, 1);
        sViewsWithIds.put(R.id.tv_item_title, 2);
        sViewsWithIds.put(R.id.tv_item_subtitle, 3);
        sViewsWithIds.put(R.id.btn_item_more, 4);
    }

    public DialogButtonsContentBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout root1,
            MaterialButton button, TextView videoCountText, TextView playlistNameText) {
        // The base stores each argument by its parameter name, so swapping the two TextViews here
        // would swap videoCountText and playlistNameText.
        super(bindingComponent, root, root1, button, videoCountText, playlistNameText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared and no view is written, so a rebind after invalidateAll
            // changes nothing on screen.
            mDirtyFlags = 0;
        }
    }
}
