package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import bindingcore.BindingComponent;

/**
 * Settings row built on VideoSelectionBinding. Its twelve-slot id table is not read by the
 * constructor in this file.
 */
public final class SettingsItemBinding
        extends VideoSelectionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362264, 1);
        sViewsWithIds.put(2131361798, 2);
        sViewsWithIds.put(2131362268, 3);
        sViewsWithIds.put(2131362103, 4);
        sViewsWithIds.put(2131361965, 5);
        sViewsWithIds.put(2131363045, 6);
        sViewsWithIds.put(2131363116, 7);
        sViewsWithIds.put(2131363134, 8);
        sViewsWithIds.put(2131361960, 9);
        sViewsWithIds.put(2131362271, 10);
        sViewsWithIds.put(2131362267, 11);
        sViewsWithIds.put(2131362266, 12);
    }

    public SettingsItemBinding(final BindingComponent component, final View view, final CheckBox checkBox, final MaterialButton actionAddPlay, final TextView textView, final TextView textView2, final LottieAnimationView animatePlayAll, final ProgressBar progressBar, final RecyclerView recyclerView, final TextView selectedCover, final TextView selectedUi) {
        // Arguments pass through in declaration order. textView, textView2, selectedCover and
        // selectedUi are all TextView, so swapping two of them still compiles and binds the wrong
        // view.
        super(component, view, checkBox, actionAddPlay, textView, textView2, animatePlayAll, progressBar, recyclerView, selectedCover, selectedUi);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.notifyChange();
    }
}
