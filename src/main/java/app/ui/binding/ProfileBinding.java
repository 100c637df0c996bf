package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ProfileBinding extends BaseButtonsBinding {
    /**
     * All bits are set until the constructor's invalidateAll resets this to 0x1.
     */
    public long dirtyFlags = -1L;
    
    /**
     * Seventeen view IDs map to slots 1 to 17. Slot 0 is the root, so mapBindings needs 18.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(2131362148, 1);
        idMap.put(2131362425, 2);
        idMap.put(2131361968, 3);
        idMap.put(2131363034, 4);
        idMap.put(2131363165, 5);
        idMap.put(2131363047, 6);
        idMap.put(2131362451, 7);
        idMap.put(2131362360, 8);
        idMap.put(2131363046, 9);
        idMap.put(2131363042, 10);
        idMap.put(2131362455, 11);
        idMap.put(2131362361, 12);
        idMap.put(2131363048, 13);
        idMap.put(2131363044, 14);
        idMap.put(2131363169, 15);
        idMap.put(2131361967, 16);
        idMap.put(2131361970, 17);
    }
    
    
    public ProfileBinding(View root) {
        this(root, mapBindings(root, 18, null, idMap));
    }

    private ProfileBinding(View root, Object[] bindings) {
        // Slots 16 and 17 are the primary and secondary buttons, slot 3 the image, and slots 5 and
        // 15 the divider and footer views.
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
        // Slot 0 must be a ConstraintLayout. Its tag is cleared after every slot has been cast.
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        view(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock, and the rebind is requested after it is released.
     */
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
