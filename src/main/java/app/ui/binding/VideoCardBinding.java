package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;

import callbacks.ItemCallback;

/**
 * Base for a video card. Unlike VideoRowBinding it declares setVideoItem, so setting an item goes
 * through the binding and marks the item bit dirty.
 */
public abstract class VideoCardBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageFilterView thumbnail;
    public final MaterialButton menuButton;
    public final TextView sizeText;
    public final ImageFilterView iconView;
    public final TextView pathText;
    public VideoItem videoItem;
    public Integer position;
    public ItemCallback listener;

    /**
     * Parameter order is titleText, thumbnail, menuButton, sizeText, iconView, pathText, and
     * VideoCardItemBinding passes its slots in this order.
     */
    public VideoCardBinding(final DataBindingComponent bindingComponent, final View view, final TextView titleText, final ImageFilterView thumbnail, final MaterialButton menuButton, final TextView sizeText, final ImageFilterView iconView, final TextView pathText) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.menuButton = menuButton;
        this.sizeText = sizeText;
        this.iconView = iconView;
        this.pathText = pathText;
    }

    /**
     * Implementations set the field and then flag it, so the next bind reads the new item.
     */
    public abstract void setVideoItem(final VideoItem p0);

    public abstract void setPosition(final Integer p0);

    public abstract void setListener(final ItemCallback p0);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
