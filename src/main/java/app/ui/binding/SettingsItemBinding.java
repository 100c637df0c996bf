/*
 * Forwards a check box, an action button, four text views, an animation view, a progress bar and a
 * list to VideoSelectionBinding. It keeps one pending bit, which invalidateAll sets and
 * executeBindings clears without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class SettingsItemBinding
        extends VideoSelectionBinding {
    /**
     * Twelve IDs map to slots 1 to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_selection_text, 1);
        sViewsWithIds.put(R.id.cb_selection_check_box, 2);
        sViewsWithIds.put(R.id.rv_videos, 3);
        sViewsWithIds.put(R.id.cl_selection_4, 4);
        sViewsWithIds.put(R.id.overlay_view, 5);
        sViewsWithIds.put(R.id.tv_selection_6, 6);
        sViewsWithIds.put(R.id.tv_selection_selected_cover, 7);
        sViewsWithIds.put(R.id.tv_selection_selected_ui, 8);
        sViewsWithIds.put(R.id.btn_selection_action_add_play, 9);
        sViewsWithIds.put(R.id.pb_videos, 10);
        sViewsWithIds.put(R.id.lottie_selection_animate_play_all, 11);
        sViewsWithIds.put(R.id.tv_selection_text_view2, 12);
    }

    /**
     * The views are passed on in the order they arrive. No root tag is set and dirtyFlags starts
     * at 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public SettingsItemBinding(final DataBindingComponent component, final View view, final CheckBox checkBox, final MaterialButton actionAddPlay, final TextView textView, final TextView textView2, final LottieAnimationView animatePlayAll, final ProgressBar progressBar, final RecyclerView recyclerView, final TextView selectedCover, final TextView selectedUi) {
        super(component, view, checkBox, actionAddPlay, textView, textView2, animatePlayAll, progressBar, recyclerView, selectedCover, selectedUi);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets every bit at once under the monitor, and no view is changed.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whichever bits are set.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Sent after the monitor is released.
        this.requestRebind();
    }
}
