/*
 * Binds a dialog layout with a title, subtitle, icon and two buttons, and hands the views it finds
 * to DialogActionsBinding. The static id table tells mapBindings which array slot each view id
 * fills. The constructor then passes chosen slots to the parent. It has no variables, so a binding
 * pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ButtonBarBinding extends DialogActionsBinding {

    /**
     * Maps view ids to slots in the seven-entry bindings array; slot 0 is the root, so ids start
     * at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_dialog_container, 1);
        sparseIntArray.put(R.id.tv_dialog_title, 2);
        sparseIntArray.put(R.id.iv_sheet_icon, 3);
        sparseIntArray.put(R.id.tv_bs_delete_subtitle, 4);
        sparseIntArray.put(R.id.btn_primary, 5);
        sparseIntArray.put(R.id.btn_bs_delete_first_button, 6);
    }

    public ButtonBarBinding(View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ButtonBarBinding(View view, Object[] bindings) {
        // Slot 6 (btn_bs_delete_first_button) becomes firstButton and slot 5 (btn_primary) becomes
        // secondButton; slots 3, 2 and 4 fill iconImage, titleText and subtitleText.
        super(null, view, (MaterialButton) bindings[6], (MaterialButton) bindings[5], (ImageFilterView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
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
