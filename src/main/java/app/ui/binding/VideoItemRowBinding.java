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

/**
 * Row holder whose position, videoItem and listener are plain public fields. Only position and the
 * listener have setters here.
 */
public abstract class VideoItemRowBinding extends ViewDataBinding {

    public Integer position;

    public VideoItem videoItem;

    public VideoItemAdListener listener;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final View selectionOverlay;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final ImageFilterView thumbnailImage;

    @NonNull
    public final TextView titleText;


    /**
     * The three TextView parameters bind by order: first to title, second to duration, third to
     * size. A swapped argument compiles and puts text in the wrong view.
     */
    public VideoItemRowBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, ImageFilterView imageFilterView, TextView textView3, View view2) {
        super(bindingComponent, view, 0);
        this.titleText = textView;
        this.durationText = textView2;
        this.thumbnailImage = imageFilterView;
        this.sizeText = textView3;
        this.selectionOverlay = view2;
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
