package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import databinding.BindingHolder;

/**
 * The only work this binding does is to reset the thumbnail and clear the title text on every
 * bind.
 */
public final class VideoThumbnailBinding extends BindingHolder {
    public long dirtyFlags;
    public final ImageFilterView thumbnail;
    public final MaterialTextView titleText;

    public VideoThumbnailBinding(View root) {
        // No index map is passed, so all three slots come from the layout's tagged views: slot 0
        // root, 1 thumbnail, 2 title.
        Object[] o = BindingHolder.mapBindings(root, 3, null, null);
        ImageFilterView imageFilterView = (ImageFilterView)o[1];
        MaterialTextView materialTextView = (MaterialTextView)o[2];
        super(root, 0, null);
        this.thumbnail = imageFilterView;
        this.titleText = materialTextView;
        // Set to -1 after super so that hasPendingBindings is true before the first requestRebind.
        this.dirtyFlags = -1L;
        this.thumbnail.setTag(null);
        ((ConstraintLayout)o[0]).setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0.0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit. Together with bit 1 it makes the 0x3 mask tested in
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        this.scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Either bit triggers the reset. The values are constants, so every bind leaves the views
        // in the same state.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            com.bumptech.glide.d_2.A(this.thumbnail, 0);
            BindingAdapters.setText(this.titleText, null);
        }
    }
}
