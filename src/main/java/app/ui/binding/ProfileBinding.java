/*
 * Binds a dialog layout with seventeen id-bearing views, of which five become fields through
 * BaseButtonsBinding: two MaterialButtons, the cover image and two plain divider views. The
 * remaining twelve are only cast to their expected classes, so a changed view type fails here with
 * ClassCastException. A single dirty flag records whether a rebind is due, and executeBindings
 * only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class ProfileBinding extends BaseButtonsBinding {
    /**
     * -1 marks pending work before invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    
    /**
     * Seventeen view ids mapped to slot indexes 1 through 17.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.cl_dialog_container, 1);
        idMap.put(R.id.ll_premium_links, 2);
        idMap.put(R.id.iv_cover, 3);
        idMap.put(R.id.tv_permission_4, 4);
        idMap.put(R.id.view_permission_divider, 5);
        idMap.put(R.id.tv_permission_6, 6);
        idMap.put(R.id.card_permission_7, 7);
        idMap.put(R.id.iv_permission_8, 8);
        idMap.put(R.id.tv_permission_9, 9);
        idMap.put(R.id.tv_permission_10, 10);
        idMap.put(R.id.card_permission_11, 11);
        idMap.put(R.id.iv_permission_12, 12);
        idMap.put(R.id.tv_permission_13, 13);
        idMap.put(R.id.tv_permission_14, 14);
        idMap.put(R.id.view_permission_footer, 15);
        idMap.put(R.id.btn_primary, 16);
        idMap.put(R.id.btn_permission_secondary_button, 17);
    }
    
    
    public ProfileBinding(View root) {
        // 18 slots: the root at 0 plus the ids 1 to 17 from idMap.
        this(root, mapBindings(null, root, 18, null, idMap));
    }

    private ProfileBinding(View root, Object[] bindings) {
        // Slots 16, 3, 17, 5 and 15 fill the primary button, avatar, secondary button, divider and
        // footer, following the base constructor's order.
        super(null, root, (MaterialButton) bindings[16], (ImageFilterView) bindings[3],
                (MaterialButton) bindings[17], (View) bindings[5], (View) bindings[15]);
        // views mapped without a field are still type-checked
        ConstraintLayout.class.cast(bindings[1]);
        ImageFilterView.class.cast(bindings[8]);
        ImageFilterView.class.cast(bindings[12]);
        ConstraintLayout.class.cast(bindings[2]);
        MaterialCardView.class.cast(bindings[7]);
        MaterialCardView.class.cast(bindings[11]);
        TextView.class.cast(bindings[4]);
        TextView.class.cast(bindings[10]);
        TextView.class.cast(bindings[14]);
        TextView.class.cast(bindings[9]);
        TextView.class.cast(bindings[6]);
        TextView.class.cast(bindings[13]);
        // Slot 0 holds the root, which must be a ConstraintLayout or the cast throws.
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every field is assigned.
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
            // Any nonzero value, including the initial -1, counts as pending.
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
