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
 * Base for a video list row. videoItem, position and listener are read both when binding and when
 * a click arrives. Only position and listener have abstract setters here.
 */
public abstract class VideoRowBinding extends ViewDataBinding {
    public final TextView nameText;
    public final MaterialButton menuButton;
    public final TextView sizeText;
    public final ImageFilterView thumbnail;
    public final TextView pathText;
    /**
     * Null is allowed. Subclasses treat a null item or a missing file as empty text and no
     * thumbnail path.
     */
    public VideoItem videoItem;
    public Integer position;
    public ItemCallback listener;

    public VideoRowBinding(final DataBindingComponent bindingComponent, final View view, final TextView nameText, final MaterialButton menuButton, final TextView sizeText, final ImageFilterView thumbnail, final TextView pathText) {
        super(bindingComponent, view, 0);
        this.nameText = nameText;
        this.menuButton = menuButton;
        this.sizeText = sizeText;
        this.thumbnail = thumbnail;
        this.pathText = pathText;
    }

    public abstract void setPosition(final Integer p0);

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
