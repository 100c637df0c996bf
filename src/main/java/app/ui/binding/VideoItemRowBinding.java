/*
 * Holds the views of a plain video row and the row's VideoItem, position and VideoItemAdListener,
 * which subclasses set and read. The view fields are final and fixed at construction, while the
 * data fields are public and change through subclass setters. setVariable refuses every id, so
 * values go through the typed setters only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;

import callbacks.ItemCallback;
import app.ui.listeners.VideoItemAdListener;

public abstract class VideoItemRowBinding extends ViewDataBinding {

    /**
     * Null until setPosition runs; the shown subclass passes it unchanged to the listener on a
     * click.
     */
    public Integer position;

    public VideoItem videoItem;

    public VideoItemAdListener listener;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final View selectionOverlay;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageFilterView thumbnailImage;

    @NonNull
    public final TextView artistText;


    /**
     * The three TextView parameters bind by order: first to artist, second to duration, third
     * to title. A swapped argument compiles and puts text in the wrong view.
     */
    public VideoItemRowBinding(DataBindingComponent bindingComponent, View view, TextView artistText, TextView durationText, ImageFilterView thumbnailImage, TextView titleText, View selectionOverlay) {
        super(bindingComponent, view, 0);
        this.artistText = artistText;
        this.durationText = durationText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.selectionOverlay = selectionOverlay;
    }

    /**
     * The shown implementation casts its argument to VideoItemAdListener before storing it.
     */
    public abstract void setViewModel(@Nullable ItemCallback itemCallback);

    public abstract void setPosition(@Nullable Integer num);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
