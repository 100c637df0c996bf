package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds a settings layout through the static id table. Every cast in the constructor depends on
 * the slot each id is given there.
 */
public final class SettingsSwitchBinding extends SwitchSettingsBinding {
    /**
     * Maps a view id to its slot in the bindings array. Slots run from 1 to 54 with no gaps. Slot
     * 0 is never listed and holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, which sets every bit. Within this class only executeBindings sets it to zero, so
     * hasPendingBindings returns true until then.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362445, 1);
        sViewsWithIds.put(2131362387, 2);
        sViewsWithIds.put(2131362865, 3);
        sViewsWithIds.put(2131362864, 4);
        sViewsWithIds.put(2131362381, 5);
        sViewsWithIds.put(2131362456, 6);
        sViewsWithIds.put(2131362323, 7);
        sViewsWithIds.put(2131362411, 8);
        sViewsWithIds.put(2131362370, 9);
        sViewsWithIds.put(2131363049, 10);
        sViewsWithIds.put(2131362414, 11);
        sViewsWithIds.put(2131362380, 12);
        sViewsWithIds.put(2131363077, 13);
        sViewsWithIds.put(2131362379, 14);
        sViewsWithIds.put(2131363058, 15);
        sViewsWithIds.put(2131363078, 16);
        sViewsWithIds.put(2131362384, 17);
        sViewsWithIds.put(2131362937, 18);
        sViewsWithIds.put(2131362378, 19);
        sViewsWithIds.put(2131363057, 20);
        sViewsWithIds.put(2131363106, 21);
        sViewsWithIds.put(2131362382, 22);
        sViewsWithIds.put(2131362246, 23);
        sViewsWithIds.put(2131362377, 24);
        sViewsWithIds.put(2131363059, 25);
        sViewsWithIds.put(2131363108, 26);
        sViewsWithIds.put(2131362383, 27);
        sViewsWithIds.put(2131361995, 28);
        sViewsWithIds.put(2131362369, 29);
        sViewsWithIds.put(2131363022, 30);
        sViewsWithIds.put(2131363109, 31);
        sViewsWithIds.put(2131362386, 32);
        sViewsWithIds.put(2131362867, 33);
        sViewsWithIds.put(2131362385, 34);
        sViewsWithIds.put(2131362371, 35);
        sViewsWithIds.put(2131363050, 36);
        sViewsWithIds.put(2131363110, 37);
        sViewsWithIds.put(2131362457, 38);
        sViewsWithIds.put(2131362324, 39);
        sViewsWithIds.put(2131361964, 40);
        sViewsWithIds.put(2131362992, 41);
        sViewsWithIds.put(2131362372, 42);
        sViewsWithIds.put(2131363051, 43);
        sViewsWithIds.put(2131363111, 44);
        sViewsWithIds.put(2131361999, 45);
        sViewsWithIds.put(2131362993, 46);
        sViewsWithIds.put(2131362373, 47);
        sViewsWithIds.put(2131363052, 48);
        sViewsWithIds.put(2131363112, 49);
        sViewsWithIds.put(2131362048, 50);
        sViewsWithIds.put(2131362405, 51);
        sViewsWithIds.put(2131362374, 52);
        sViewsWithIds.put(2131363053, 53);
        sViewsWithIds.put(2131363113, 54);
    }

    public SettingsSwitchBinding(View view) {
        // The array length of 55 is the highest slot, 54, plus one for the root at slot 0. Adding
        // an entry to the table means raising this count.
        this(view, databinding.BindingHolder.mapBindings(view, 55, null, sViewsWithIds));
    }

    private SettingsSwitchBinding(View view, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order. If a slot holds a
        // different widget type than its cast, this throws ClassCastException.
        super(null, view,
                (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[50],
                (ConstraintLayout) bindings[23],
                (ImageFilterView) bindings[51],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[11],
                (MaterialCardView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[33],
                (ConstraintLayout) bindings[18],
                (SwitchMaterial) bindings[41],
                (ConstraintLayout) bindings[13],
                (TextView) bindings[16]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootView(view);
        // Runs last, after setRootView, so pending bindings execute against a fully wired
        // instance.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Leaves no flags set, so hasPendingBindings returns false afterward.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after leaving the synchronized block, so the monitor is not held while bindings
        // execute.
        requestRebind();
    }
}
