/*
 * Holds the views of a video row with a checkbox and a selection overlay, plus the row's
 * VideoItem, position and MultiTypeListener, which subclasses fill through their setters. The view
 * fields are final and fixed by the constructor, while the three data fields are public and
 * mutable. Subclasses must implement setViewModel and setPosition, and setVariable returns false
 * for every id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;

import callbacks.ItemCallback;
import app.video.listener.MultiTypeListener;

public abstract class VideoCheckItemBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass's setPosition stores a value.
     */
    public Integer position;

    public VideoItem videoItem;

    /**
     * Set by setViewModel; while it is null, clicks in the shown subclass do nothing.
     */
    public MultiTypeListener listener;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final View selectionOverlay;

    @NonNull
    public final TextView artistText;

    @NonNull
    public final ImageFilterView thumbnailImage;

    @NonNull
    public final TextView titleText;


    /**
     * The parameter order differs from VideoItemRowBinding. Here the second TextView is artistText
     * and the third durationText, and the checkbox sits between title and artist.
     */
    public VideoCheckItemBinding(DataBindingComponent bindingComponent, View view, TextView titleText, CheckBox checkBox, TextView artistText, ImageFilterView thumbnailImage, TextView durationText, View selectionOverlay) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.artistText = artistText;
        this.thumbnailImage = thumbnailImage;
        this.durationText = durationText;
        this.selectionOverlay = selectionOverlay;
    }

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
