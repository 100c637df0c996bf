package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * Six slots: slot 0 is the card root and slots 1 to 5 come from the table. The 6 passed to
 * mapBindings must match the highest slot plus one.
 */
public final class CardListBinding extends ListButtonsBinding {

    /**
     * Starts fully set, then the constructor's call to invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_dialog_container, 1);
        sViewsWithIds.put(R.id.tv_sheet_header, 2);
        sViewsWithIds.put(R.id.rv_sheet_list, 3);
        sViewsWithIds.put(R.id.btn_primary, 4);
        sViewsWithIds.put(R.id.btn_secondary, 5);
    }

    public CardListBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private CardListBinding(View root, Object[] bindings) {
        // Slot 4 is the first button, slot 5 the second and slot 3 the list. Each cast must match
        // the view at that id.
        super(null, root, (MaterialButton) bindings[4],
                (MaterialButton) bindings[5],
                (RecyclerView) bindings[3]
        );
        MaterialCardView container = (MaterialCardView) bindings[0];
        container.setTag(null);
        // invalidateAll runs last, after the superclass fields are set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets bit 0x1 under the lock, then calls requestRebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
