package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * Row binding with two ids in slots 1 and 2. Flags start at zero, so D reports nothing pending
 * until E runs.
 */
public final class RadioItemRowBinding extends RadioItemBinding {

    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_item_label, 1);
        sViewsWithIds.put(R.id.rb_item, 2);
    }

    public RadioItemRowBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout root1,
            MaterialRadioButton radioButton, TextView title) {
        super(bindingComponent, root, root1, radioButton, title);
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
