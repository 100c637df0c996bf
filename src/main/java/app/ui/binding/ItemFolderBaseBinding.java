package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.FolderItem;

import bindingcore.BindingComponent;
import bindingcore.BindingHolder;
import app.video.listener.MultiTypeListener;

/**
 * Besides three views, this holder carries mutable state. position and listener have abstract
 * setters; folderItem is written directly.
 */
public abstract class ItemFolderBaseBinding
        extends BindingHolder {
    public final ConstraintLayout container;
    public final TextView folderName;
    public final MaterialTextView folderDetails;
    /**
     * Boxed, so it may be null. Unboxing a null value throws NullPointerException.
     */
    public Integer position;
    public MultiTypeListener listener;
    public FolderItem folderItem;

    public ItemFolderBaseBinding(final BindingComponent component, final View view, final ConstraintLayout container, final TextView folderName, final MaterialTextView folderDetails) {
        super(view, 0, component);
        this.container = container;
        this.folderName = folderName;
        this.folderDetails = folderDetails;
    }

    public abstract void setListener(final MultiTypeListener listener);

    public abstract void setPosition(final Integer position);
}
