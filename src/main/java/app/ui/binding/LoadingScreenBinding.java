/*
 * Binds a layout holding a RecyclerView, progress bar, animation and empty-state title. The public
 * constructor finds those views with mapBindings and hands them to LottieListBinding in that
 * base's argument order. Construction ends by tagging the root and calling invalidateAll, so a
 * first rebind is requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class LoadingScreenBinding extends LottieListBinding {
    /**
     * -1 makes the binding report pending work from the start; invalidateAll later narrows it to
     * 1.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.rv_folders, 1);
        idMap.put(R.id.pb_loading, 2);
        idMap.put(R.id.lottie_loading, 3);
        idMap.put(R.id.tv_empty_title, 4);
    }

    public LoadingScreenBinding(View root) {
        // 5 slots: index 0 for the root plus the four ids in idMap.
        this(root, mapBindings(null, root, 5, null, idMap));
    }

    private LoadingScreenBinding(View root, Object[] bindings) {
        super(null, root, (LottieAnimationView) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1],
                (TextView) bindings[4]);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // The layout's own tag is cleared before setRootTag stores this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
