/*
 * Binds a layout whose root, image and text are found only through their binding tags, with no id
 * table. The constructor maps the three views, clears their tags, registers the root and calls
 * invalidateAll, which sets bit 8 and schedules a pass. executeBindings then sets the image,
 * empties the text, colors it from a resource and attaches the click callback to the root.
 * mDirtyFlags is shared between that pass and invalidateAll under the object lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.BindingCallback;
import callbacks.CallbackHolder;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class EmptyStateBinding extends ViewDataBinding implements BindingCallback {

    @Nullable
    public final CallbackHolder mCallback1;
    /**
     * Holds -1 only briefly after construction, 8 after invalidateAll, or 0 after a pass, since no
     * method in this class sets bit 1.
     */
    public long mDirtyFlags;

    @NonNull
    public final ImageView mboundView1;

    @NonNull
    public final ConstraintLayout mboundView0;

    @NonNull
    public final TextView mboundView2;

    public EmptyStateBinding(View view) {
        // With null as the id table, all three slots come from the views' binding tags.
        this(view, mapBindings(null, view, 3, null, null));
    }

    private EmptyStateBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.mDirtyFlags = -1L;
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        setRootTag(view);
        CallbackHolder callbackHolder = new CallbackHolder(this);
        this.mCallback1 = callbackHolder;
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int textColor;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set by another thread during the
            // pass is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 9 is bits 8 and 1. invalidateAll sets 8, and 8 & 9 = 8, so the color is read from
        // resources and applied. With neither bit set, textColor stays 0 and is never applied.
        long textFlags = dirtyFlags & 9;
        if (textFlags != 0) {
            if (textFlags != 0) {
                dirtyFlags |= 16;
            }
            textColor = this.mboundView2.getContext().getColor(R.color.sort_item_text);
        } else {
            textColor = 0;
        }
        if ((dirtyFlags & 9) != 0) {
            this.mboundView1.setImageResource(0);
            TextViewBindingAdapter.setText(this.mboundView2, null);
            this.mboundView2.setTextColor(textColor);
        }
        // Bit 8 only comes from invalidateAll, so the listener is attached once per full
        // invalidation, not on every pass.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override  // callbacks.BindingCallback
    public final void _internalCallbackOnClick() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
