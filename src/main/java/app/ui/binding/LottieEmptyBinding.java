/*
 * Binds a layout that holds a folder list, a progress bar, a Lottie animation and an empty-state
 * title, and hands each one to LottieLoadingBinding. A four-entry id table places these views in
 * slots 1 to 4, with the root in slot 0. The binding has no variables, so its pass only clears the
 * dirty flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class LottieEmptyBinding extends LottieLoadingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_folders, 1);
        sparseIntArray.put(R.id.pb_loading, 2);
        sparseIntArray.put(R.id.lottie_loading, 3);
        sparseIntArray.put(R.id.tv_empty_title, 4);
    }

    public LottieEmptyBinding(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private LottieEmptyBinding(View view, Object[] bindings) {
        // rv_folders fills recyclerView, pb_loading fills progressBar, lottie_loading fills
        // animationView and tv_empty_title fills messageText; each cast throws ClassCastException
        // if the layout's view type differs.
        super(null, view, (LottieAnimationView) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
