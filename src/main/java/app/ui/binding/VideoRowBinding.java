/*
 * Base for a video row binding that stores five row views passed in by VideoRowItemBinding, along
 * with the item, position and listener that the subclass binds. Only setPosition and setListener
 * are declared abstract here. setVideoItem is declared on VideoRowItemBinding itself, so code
 * holding this base type cannot call it.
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

public abstract class VideoRowBinding extends ViewDataBinding {
    public final TextView dateText;
    public final MaterialButton menuButton;
    public final TextView durationText;
    public final ImageFilterView thumbnail;
    public final TextView titleText;
    public VideoItem videoItem;
    /**
     * Public and read by the subclass when it routes a click to the listener.
     */
    public Integer position;
    public ItemCallback listener;

    public VideoRowBinding(final DataBindingComponent bindingComponent, final View view, final TextView dateText, final MaterialButton menuButton, final TextView durationText, final ImageFilterView thumbnail, final TextView titleText) {
        super(bindingComponent, view, 0);
        this.dateText = dateText;
        this.menuButton = menuButton;
        this.durationText = durationText;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    public abstract void setPosition(final Integer position);

    public abstract void setListener(final ItemCallback listener);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic setVariable calls set nothing here, so values arrive through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
