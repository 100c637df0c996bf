/*
 * Binds an inflated settings layout to SwitchSettingsBinding. The static table maps 54 view ids to
 * slots 1 to 54, and the public constructor has the data binding library collect them into a
 * 55-slot array with the root at 0. The private constructor casts fourteen slots into the
 * superclass constructor: ConstraintLayout rows, a card, text views, an icon and a switch. No
 * variables are bound, so executeBindings, hasPendingBindings and invalidateAll only manage one
 * dirty flag under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class SettingsSwitchBinding extends SwitchSettingsBinding {
    /**
     * Filled once in the static initializer. Each key is a resource view id and each value is that
     * view's slot in the bindings array.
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
        sparseIntArray.put(R.id.card_setting_v_card, 1);
        sViewsWithIds.put(R.id.v_setting_2, 2);
        sViewsWithIds.put(R.id.tv_setting_v_cover2, 3);
        sViewsWithIds.put(R.id.tv_setting_v_cover1, 4);
        sViewsWithIds.put(R.id.v_setting_5, 5);
        sViewsWithIds.put(R.id.v_setting_6, 6);
        sViewsWithIds.put(R.id.v_setting_7, 7);
        sViewsWithIds.put(R.id.cl_setting_rv_items, 8);
        sViewsWithIds.put(R.id.iv_setting_theme, 9);
        sViewsWithIds.put(R.id.tv_setting_theme, 10);
        sViewsWithIds.put(R.id.tv_setting_tv_name, 11);
        sViewsWithIds.put(R.id.v_setting_12, 12);
        sViewsWithIds.put(R.id.cl_setting_v_views, 13);
        sViewsWithIds.put(R.id.v_setting_14, 14);
        sViewsWithIds.put(R.id.v_setting_15, 15);
        sViewsWithIds.put(R.id.tv_setting_v_views1, 16);
        sViewsWithIds.put(R.id.v_setting_17, 17);
        sViewsWithIds.put(R.id.cl_setting_v_divider2, 18);
        sViewsWithIds.put(R.id.v_setting_19, 19);
        sViewsWithIds.put(R.id.v_setting_20, 20);
        sViewsWithIds.put(R.id.v_setting_21, 21);
        sViewsWithIds.put(R.id.v_setting_22, 22);
        sViewsWithIds.put(R.id.cl_setting_rl_order, 23);
        sViewsWithIds.put(R.id.v_setting_24, 24);
        sViewsWithIds.put(R.id.v_setting_25, 25);
        sViewsWithIds.put(R.id.v_setting_26, 26);
        sViewsWithIds.put(R.id.v_setting_27, 27);
        sViewsWithIds.put(R.id.cl_setting_rl_added, 28);
        sViewsWithIds.put(R.id.v_setting_29, 29);
        sViewsWithIds.put(R.id.v_setting_30, 30);
        sViewsWithIds.put(R.id.v_setting_31, 31);
        sViewsWithIds.put(R.id.v_setting_32, 32);
        sViewsWithIds.put(R.id.cl_setting_v_divider1, 33);
        sViewsWithIds.put(R.id.v_setting_34, 34);
        sViewsWithIds.put(R.id.v_setting_35, 35);
        sViewsWithIds.put(R.id.v_setting_36, 36);
        sViewsWithIds.put(R.id.v_setting_37, 37);
        sViewsWithIds.put(R.id.v_setting_38, 38);
        sViewsWithIds.put(R.id.v_setting_39, 39);
        sViewsWithIds.put(R.id.v_setting_40, 40);
        sViewsWithIds.put(R.id.sw_setting_v_toggled, 41);
        sViewsWithIds.put(R.id.v_setting_42, 42);
        sViewsWithIds.put(R.id.v_setting_43, 43);
        sViewsWithIds.put(R.id.v_setting_44, 44);
        sViewsWithIds.put(R.id.v_setting_45, 45);
        sViewsWithIds.put(R.id.v_setting_46, 46);
        sViewsWithIds.put(R.id.v_setting_47, 47);
        sViewsWithIds.put(R.id.v_setting_48, 48);
        sViewsWithIds.put(R.id.v_setting_49, 49);
        sViewsWithIds.put(R.id.cl_setting_rl_backup, 50);
        sViewsWithIds.put(R.id.iv_setting_rv_icon, 51);
        sViewsWithIds.put(R.id.v_setting_52, 52);
        sViewsWithIds.put(R.id.v_setting_53, 53);
        sViewsWithIds.put(R.id.v_setting_54, 54);
    }

    public SettingsSwitchBinding(View view) {
        // 55 is the highest slot, 54, plus one for the root at slot 0, so an id mapped past 54
        // needs this count raised.
        this(view, mapBindings(null, view, 55, null, sViewsWithIds));
    }

    private SettingsSwitchBinding(View view, Object[] bindings) {
        // Arguments go in the superclass's parameter order, not slot order: 28, 50, 23, 51, 8, 11,
        // 1, 4, 3, 33, 18, 41, 13, 16. Seven are ConstraintLayout and four are TextView, so a swap
        // among those compiles without error. A slot whose view type differs from its cast throws
        // ClassCastException, while a null slot yields a null field.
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
        // Stores this binding on the root view after the root's tag is cleared just above.
        setRootTag(view);
        // Runs last, after setRootTag, so pending bindings execute against a fully wired
        // instance.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass because nothing is bound, and hasPendingBindings
            // then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writes, so a caller on another thread sees the
            // latest value.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: the constructor ends with this call, so a new instance reports 1 != 0 as
            // pending. requestRebind is called after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
