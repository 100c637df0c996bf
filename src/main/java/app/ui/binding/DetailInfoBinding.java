/*
 * Binds a detail sheet layout that has no bound expressions. The public constructor has
 * mapBindings walk the root view into a 15-slot array using the viewIndices table. It then passes
 * the cover image and five TextViews up to InfoRowsBinding. invalidateAll and executeBindings only
 * set and clear dirtyFlags, so a binding pass changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class DetailInfoBinding extends InfoRowsBinding {
    /**
     * Maps each layout id to the slot that mapBindings stores its view in. The static block fills
     * it when the class is initialised, before any constructor can read it.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Starts at -1 so that a pass counts as pending from construction. invalidateAll sets 2 and
     * executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    public DetailInfoBinding(View root) {
        this(root, mapBindings(null, root, 15, null, viewIndices));
    }

    private DetailInfoBinding(View root, Object[] o) {
        // 15 slots are the root plus the fourteen mapped ids, whose values run 1 to 14.
        // Slot 9 becomes titleText, 5 subtitleText, 11 detailText, 14 infoText and 7 footerText.
        // These must stay in line with InfoRowsBinding's parameter order.
        super(null, root, (ImageFilterView)o[3], (TextView)o[9], (TextView)o[5], (TextView)o[11], (TextView)o[14], (TextView)o[7]);
        ConstraintLayout constraintLayout = (ConstraintLayout)o[1];
        Guideline guideLine = (Guideline)o[12];
        TextView detailFileSizeValue = (TextView)o[2];
        TextView detailInfoSnippetValue = (TextView)o[4];
        TextView detailMimeTypeValue = (TextView)o[6];
        TextView detailPathLocationValue = (TextView)o[13];
        TextView detailPublishedValue = (TextView)o[8];
        TextView detailResolutionValue = (TextView)o[10];
        ((ConstraintLayout)o[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a pass is still pending, such as the initial -1 or the 2
            // from invalidateAll.
            return this.dirtyFlags != 0.0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The flag is written under the lock before the rebind is requested, so the pass that
        // follows sees it set.
        this.requestRebind();
    }

    static {
        final SparseIntArray sparseIntArray;
        viewIndices = (sparseIntArray = new SparseIntArray());
        sparseIntArray.put(R.id.cl_dialog_container, 1);
        sparseIntArray.put(R.id.tv_sheet_header, 2);
        sparseIntArray.put(R.id.iv_cover, 3);
        sparseIntArray.put(R.id.tv_details_4, 4);
        sparseIntArray.put(R.id.tv_details_subtitle, 5);
        sparseIntArray.put(R.id.tv_details_6, 6);
        sparseIntArray.put(R.id.tv_details_footer, 7);
        sparseIntArray.put(R.id.tv_details_8, 8);
        sparseIntArray.put(R.id.tv_details_title, 9);
        sparseIntArray.put(R.id.tv_details_10, 10);
        sparseIntArray.put(R.id.tv_details_detail, 11);
        sparseIntArray.put(R.id.guideline_details_12, 12);
        sparseIntArray.put(R.id.tv_details_13, 13);
        sparseIntArray.put(R.id.tv_details_info, 14);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a pass only resets the flags, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }
}
