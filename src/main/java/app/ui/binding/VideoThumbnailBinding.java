/*
 * Binds a thumbnail and title layout without an id table. mapBindings fills three slots: the root,
 * the image in slot 1 and the title in slot 2. No variables are accepted, so each pass started by
 * invalidateAll passes resource 0 to the image and null text to the title.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VideoThumbnailBinding extends ViewDataBinding {
    /**
     * Bit 2 is the full-rebind flag. Bit 1 is tested by executeBindings but no method in this
     * class sets it.
     */
    public long dirtyFlags;
    public final ImageFilterView thumbnail;
    public final MaterialTextView titleText;

    public VideoThumbnailBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private VideoThumbnailBinding(View root, Object[] o) {
        super(null, root, 0);
        ImageFilterView imageFilterView = (ImageFilterView)o[1];
        MaterialTextView materialTextView = (MaterialTextView)o[2];
        this.thumbnail = imageFilterView;
        this.titleText = materialTextView;
        // Set to -1 after super so that hasPendingBindings is true before the first invalidateAll.
        this.dirtyFlags = -1L;
        this.thumbnail.setTag(null);
        ((ConstraintLayout)o[0]).setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True after the constructor's -1 and after invalidateAll's 2, until executeBindings
            // writes 0.
            return this.dirtyFlags != 0.0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x3 covers bits 1 and 2. After invalidateAll sets 2, 2 & 0x3 is 2, so the image gets
        // resource 0 and the title gets null text.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.thumbnail.setImageResource(0);
            TextViewBindingAdapter.setText(this.titleText, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so this layout binds no data through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
