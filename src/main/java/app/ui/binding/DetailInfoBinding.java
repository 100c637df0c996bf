package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import databinding.BindingHolder;

/**
 * Detail layout with 15 slots. The root is found by tag and slots 1 to 14 by the ids in
 * viewIndices. No expressions are bound.
 */
public final class DetailInfoBinding extends InfoRowsBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;

    public DetailInfoBinding(View root) {
        this(root, BindingHolder.mapBindings(root, 15, null, viewIndices));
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
            return this.dirtyFlags != 0.0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. executeBindings clears it without touching any view.
            this.dirtyFlags = 2L;
        }
        this.scheduleRebind();
    }

    static {
        final SparseIntArray sparseIntArray;
        viewIndices = (sparseIntArray = new SparseIntArray());
        sparseIntArray.put(2131362148, 1);
        sparseIntArray.put(2131363023, 2);
        sparseIntArray.put(2131361968, 3);
        sparseIntArray.put(2131363025, 4);
        sparseIntArray.put(2131363123, 5);
        sparseIntArray.put(2131363026, 6);
        sparseIntArray.put(2131363129, 7);
        sparseIntArray.put(2131363028, 8);
        sparseIntArray.put(2131363121, 9);
        sparseIntArray.put(2131363029, 10);
        sparseIntArray.put(2131363126, 11);
        sparseIntArray.put(2131362319, 12);
        sparseIntArray.put(2131363027, 13);
        sparseIntArray.put(2131363128, 14);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
