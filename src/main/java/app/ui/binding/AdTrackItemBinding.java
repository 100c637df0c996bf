/*
 * Concrete DialogBinding that forwards eight caller-supplied views to its base and keeps a one-bit
 * dirty state. invalidateAll sets bit 0x1 under the instance lock and requests a rebind.
 * hasPendingBindings reports any nonzero flag, and executeBindings clears the flag without binding
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class AdTrackItemBinding extends DialogBinding {

    /**
     * Starts at zero, so hasPendingBindings reports nothing pending until invalidateAll has run.
     * The constructor never calls invalidateAll itself.
     */
    public long mDirtyFlags;

    /**
     * Thirty id entries mapped to slots 1 to 30, filled once at class load and shared by all
     * instances. The constructor does not read this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_entrance_premium_2, 2);
        sViewsWithIds.put(R.id.tv_entrance_premium_3, 3);
        sViewsWithIds.put(R.id.cl_entrance_premium_4, 4);
        sViewsWithIds.put(R.id.cl_entrance_premium_5, 5);
        sViewsWithIds.put(R.id.iv_entrance_premium_6, 6);
        sViewsWithIds.put(R.id.tv_entrance_premium_7, 7);
        sViewsWithIds.put(R.id.tv_entrance_premium_8, 8);
        sViewsWithIds.put(R.id.cl_entrance_premium_9, 9);
        sViewsWithIds.put(R.id.iv_entrance_premium_10, 10);
        sViewsWithIds.put(R.id.tv_entrance_premium_11, 11);
        sViewsWithIds.put(R.id.tv_entrance_premium_12, 12);
        sViewsWithIds.put(R.id.cl_entrance_premium_13, 13);
        sViewsWithIds.put(R.id.iv_entrance_premium_14, 14);
        sViewsWithIds.put(R.id.tv_entrance_premium_15, 15);
        sViewsWithIds.put(R.id.tv_entrance_premium_16, 16);
        sViewsWithIds.put(R.id.cl_entrance_premium_17, 17);
        sViewsWithIds.put(R.id.iv_entrance_premium_18, 18);
        sViewsWithIds.put(R.id.tv_entrance_premium_19, 19);
        sViewsWithIds.put(R.id.tv_entrance_premium_20, 20);
        sViewsWithIds.put(R.id.card_entrance_premium_21, 21);
        sViewsWithIds.put(R.id.tv_entrance_premium_22, 22);
        sViewsWithIds.put(R.id.tv_entrance_premium_23, 23);
        sViewsWithIds.put(R.id.tv_premium_subtitle, 24);
        sViewsWithIds.put(R.id.btn_continue, 25);
        sViewsWithIds.put(R.id.tv_premium_title, 26);
        sViewsWithIds.put(R.id.ll_premium_links, 27);
        sViewsWithIds.put(R.id.tv_manage_subscription, 28);
        sViewsWithIds.put(R.id.tv_privacy, 29);
        sViewsWithIds.put(R.id.tv_terms, 30);
    }

    /**
     * Each view argument goes to DialogBinding in the order it is received, and none is
     * null-checked here.
     */
    public AdTrackItemBinding(DataBindingComponent bindingComponent, View root, MaterialTextView adAdvertiser,
                ImageFilterView adAppIcon, Button adCta, ConstraintLayout adImage,
                TextView adPrice, TextView adStars, TextView adStore,
                MaterialTextView adHeadline) {
        super(bindingComponent, root, adAdvertiser, adAppIcon, adCta, adImage, adPrice, adStars, adStore, adHeadline);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The whole flag word is replaced, so a second call before executeBindings leaves
                // it at 0x1 rather than accumulating bits.
                mDirtyFlags = 0x1L;
        }
        // This is called after the lock is released, so the monitor is not held while the rebind
        // is scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this returns true from the first
            // invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset here, and no view is updated from it.
            mDirtyFlags = 0;
        }
    }
}
