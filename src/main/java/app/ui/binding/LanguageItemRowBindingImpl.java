/*
 * Binds a LanguageItem into a row card and forwards card clicks to the listener. The texts and
 * selection state come from the item. Each setter stores its value, raises its dirty bit and
 * schedules a pass. executeBindings copies and clears the bits under the lock, then updates only
 * the views those bits cover. Click handling reads listener and item at click time, so a click
 * sees new values without a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem;

public final class LanguageItemRowBindingImpl extends LanguageItemRowBinding implements callbacks.BindingCallback {
    /**
     * Slot 4 is the only entry found by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_item_language_4, 4);
    }
    /**
     * Constructed with this binding and set as the card's click listener whenever bit 0x4 is
     * present in a pass.
     */
    public final callbacks.CallbackHolder mCallback1;

    public LanguageItemRowBindingImpl(View root) {
        // Five slots: the card at 0, the radio button at 1, the subtitle text at 2, the title text
        // at 3, and the id-mapped view at 4, which no field keeps.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private LanguageItemRowBindingImpl(View root, Object[] bindings) {
        super(null, root, (MaterialCardView) bindings[0]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialRadioButton) bindings[1]
            );
        // Clears the tags on the four bound views once mapBindings has used them.
        this.card.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callbacks.CallbackHolder(this);
        // Runs after field initializers, so it overwrites the all-ones starting value with 0x4.
        // The first pass it schedules both attaches the click listener and fills the texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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

    /**
     * Bit 0x1 makes the next pass rebind the texts and the radio button.
     */
    @Override
    public final void setLanguageItem(LanguageItem languageItem) {
        this.languageItem = languageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange informs property observers of this binding before the rebind is requested.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setListener(listeners.LanguageSelectionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 is not read by executeBindings, so a listener change alone leads to an empty
            // pass; the new listener still takes effect because clicks read the field.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Example: setLanguageItem after the first pass leaves 0x1 here. Then 0x5 matches and the
        // texts update, while 0x4 does not, so the click listener stays as set.
        long dirtyFlags = 0;
        // Copy, then clear, under the lock: a setter that runs during the pass either lands before
        // the copy and is handled now, or after the clear and is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageItemInfo = null;
        boolean languageItemIsSelected = false;
        java.lang.String languageItemLanguage = null;
        // Read once into a local so the whole pass uses the same item.
        LanguageItem languageItem = this.languageItem;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item, the texts bind to null and every view is shown unselected.
                if (languageItem != null) {
                    // read languageItem.info
                    languageItemInfo = languageItem.info;
                    // read languageItem.isSelected
                    languageItemIsSelected = languageItem.isSelected;
                    // read languageItem.language
                    languageItemLanguage = languageItem.language;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // subtitleView shows language and titleView shows info; both also take the selected
            // state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, languageItemLanguage);
            this.subtitleView.setSelected(languageItemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, languageItemInfo);
            this.titleView.setSelected(languageItemIsSelected);
            if (this.radioButton.isChecked() != languageItemIsSelected) {
                this.radioButton.setChecked(languageItemIsSelected);
            }
        }
    }
    /**
     * Reads listener and item once, does nothing when no listener is set, and passes the item on
     * even if it is null.
     */
    @Override
    public final void _internalCallbackOnClick() {
        // localize variables for thread safety
        // listener
        listeners.LanguageSelectionListener listener = this.listener;
        // languageItem
        LanguageItem languageItem = this.languageItem;
        // listener.onLanguageSelected(languageItem)
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onLanguageSelected(languageItem);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value before any
     * pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageItem
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
