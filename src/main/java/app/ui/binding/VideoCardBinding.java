/*
 * Base for a video card binding. It stores six card views passed in by VideoCardItemBinding, along
 * with the item, position and listener that the subclass sets through its setters. setVariable
 * sets nothing, so the typed setters are how values reach a binding. The subclass implements each
 * setter to mark a dirty bit and request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;

import callbacks.ItemCallback;

public abstract class VideoCardBinding extends ViewDataBinding {
    public final TextView dateText;
    public final ImageFilterView favoriteIcon;
    public final MaterialButton menuButton;
    public final TextView durationText;
    public final ImageFilterView thumbnail;
    public final TextView titleText;
    /**
     * Read by the subclass at bind time for the title and thumbnail, and again when a click is
     * routed.
     */
    public VideoItem videoItem;
    /**
     * Passed to the listener on a click and does not affect any view.
     */
    public Integer position;
    public ItemCallback listener;

    /**
     * Parameter order is dateText, favoriteIcon, menuButton, durationText, thumbnail, titleText,
     * and VideoCardItemBinding passes its slots in this order.
     */
    public VideoCardBinding(final DataBindingComponent bindingComponent, final View view, final TextView dateText, final ImageFilterView favoriteIcon, final MaterialButton menuButton, final TextView durationText, final ImageFilterView thumbnail, final TextView titleText) {
        super(bindingComponent, view, 0);
        this.dateText = dateText;
        this.favoriteIcon = favoriteIcon;
        this.menuButton = menuButton;
        this.durationText = durationText;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    public abstract void setVideoItem(final VideoItem videoItem);

    public abstract void setPosition(final Integer position);

    /**
     * Implementations set their own dirty bit and request a rebind, so a new listener is used by
     * the next click.
     */
    public abstract void setListener(final ItemCallback listener);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
