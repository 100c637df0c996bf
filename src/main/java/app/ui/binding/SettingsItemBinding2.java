/*
 * Binds a list dialog holding a title, cover image, card, header, RecyclerView and two buttons.
 * Four views reach ButtonListBinding2 as fields: buttons from slots 6 and 7, the cover from slot 2
 * and the list from slot 5. The header, card and title are only cast to check their types. The
 * dirty flag starts at -1, invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class SettingsItemBinding2 extends ButtonListBinding2 {
    /**
     * Nonzero means a rebind is still pending.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.tv_list_title, 1);
        idMap.put(R.id.iv_cover, 2);
        idMap.put(R.id.card_list, 3);
        idMap.put(R.id.cl_list_header, 4);
        idMap.put(R.id.rv_languages, 5);
        idMap.put(R.id.btn_primary, 6);
        idMap.put(R.id.btn_secondary, 7);
    }

    public SettingsItemBinding2(View root) {
        // 8 slots: the root at index 0 and the seven ids in idMap.
        this(root, mapBindings(null, root, 8, null, idMap));
    }

    private SettingsItemBinding2(View root, Object[] bindings) {
        // Arguments follow the base constructor's order: primary button, cover, secondary button,
        // then the list.
        super(null, root, (MaterialButton) bindings[6], (ImageFilterView) bindings[2], (MaterialButton) bindings[7],
                (RecyclerView) bindings[5]);
        // views mapped without a field are still type-checked
        ConstraintLayout.class.cast(bindings[4]);
        MaterialCardView.class.cast(bindings[3]);
        TextView.class.cast(bindings[1]);
        // A root that is not a ConstraintLayout fails this cast during construction.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared so that setRootTag can store this binding on the root.
        rootLayout.setTag(null);
        setRootTag(root);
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
