/*
 * Binds a list screen with a progress bar and no bound expressions. The public constructor has
 * mapBindings fill a 7-slot array from viewIndices and passes the group_empty group, the progress
 * bar and the list up to ProgressListBinding3. It also casts the iv_empty image and the two
 * tv_empty texts. dirtyFlags only marks whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ProgressRecyclerBinding extends ProgressListBinding3 {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;

    public ProgressRecyclerBinding(View root) {
        this(root, mapBindings(null, root, 7, null, viewIndices));
    }

    private ProgressRecyclerBinding(View root, Object[] o) {
        // Seven slots are the root plus the six ids in viewIndices.
        // Slot 6 is the group, 2 the progress bar and 1 the recycler, matching
        // ProgressListBinding3's order of group, progress, recycler.
        super(null, root, (Group)o[6], (ProgressBar)o[2], (RecyclerView)o[1]);
        // Slots 3 to 5 are cast to their view types here, so a layout whose views have other types
        // fails at construction with a ClassCastException.
        ImageFilterView imageView = (ImageFilterView)o[3];
        TextView textView3 = (TextView)o[5];
        TextView textView = (TextView)o[4];
        ((ConstraintLayout)o[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while dirtyFlags holds -1 or the 1 from invalidateAll, and false once
            // executeBindings clears it.
            return this.dirtyFlags != 0.0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        final SparseIntArray sparseIntArray;
        viewIndices = (sparseIntArray = new SparseIntArray());
        sparseIntArray.put(R.id.rv_list, 1);
        sparseIntArray.put(R.id.pb_list, 2);
        sparseIntArray.put(R.id.iv_empty, 3);
        sparseIntArray.put(R.id.tv_empty_title, 4);
        sparseIntArray.put(R.id.tv_empty_message, 5);
        sparseIntArray.put(R.id.group_empty, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has nothing to evaluate, so a pass just resets the flag to 0.
            this.dirtyFlags = 0L;
        }
    }
}
