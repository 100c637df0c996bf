package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding whose views arrive ready-made through the constructor. The table maps ids to slots 1 to
 * 30, with slot 0 being the root.
 */
public final class AdTrackItemBinding extends DialogBinding {

    /**
     * Starts at zero, so D reports nothing pending until E has run. The constructor never calls E
     * itself.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361968, 1);
        sViewsWithIds.put(2131362462, 2);
        sViewsWithIds.put(2131362463, 3);
        sViewsWithIds.put(2131362106, 4);
        sViewsWithIds.put(2131362105, 5);
        sViewsWithIds.put(2131362351, 6);
        sViewsWithIds.put(2131362464, 7);
        sViewsWithIds.put(2131362468, 8);
        sViewsWithIds.put(2131362107, 9);
        sViewsWithIds.put(2131362357, 10);
        sViewsWithIds.put(2131362465, 11);
        sViewsWithIds.put(2131362469, 12);
        sViewsWithIds.put(2131362108, 13);
        sViewsWithIds.put(2131362358, 14);
        sViewsWithIds.put(2131362466, 15);
        sViewsWithIds.put(2131362470, 16);
        sViewsWithIds.put(2131362109, 17);
        sViewsWithIds.put(2131362359, 18);
        sViewsWithIds.put(2131362467, 19);
        sViewsWithIds.put(2131362471, 20);
        sViewsWithIds.put(2131362461, 21);
        sViewsWithIds.put(2131362473, 22);
        sViewsWithIds.put(2131362472, 23);
        sViewsWithIds.put(2131363136, 24);
        sViewsWithIds.put(2131362016, 25);
        sViewsWithIds.put(2131361944, 26);
        sViewsWithIds.put(2131362425, 27);
        sViewsWithIds.put(2131363114, 28);
        sViewsWithIds.put(2131363131, 29);
        sViewsWithIds.put(2131363127, 30);
    }

    public AdTrackItemBinding(g0.b_2 bindingComponent, View root, MaterialTextView adAdvertiser,
                ImageFilterView adAppIcon, Button adCta, ConstraintLayout adImage,
                TextView adPrice, TextView adStars, TextView adStore,
                MaterialTextView adHeadline) {
        super(bindingComponent, root, adAdvertiser, adAppIcon, adCta, adImage, adPrice, adStars, adStore, adHeadline);
    }

    @Override
    public final void E() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    public final boolean D() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
