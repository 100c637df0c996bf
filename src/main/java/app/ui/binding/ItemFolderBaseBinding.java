package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.FolderItem;

import app.video.listener.MultiTypeListener;

/**
 * Besides three views, this holder carries mutable state. position and listener have abstract
 * setters; folderItem has a getter and a setter, so `binding.folderItem = item` in Kotlin goes
 * through the setter and marks the text for rebinding.
 */
public abstract class ItemFolderBaseBinding
        extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView folderName;
    public final MaterialTextView folderDetails;
    /**
     * Boxed, so it may be null. Unboxing a null value throws NullPointerException.
     */
    public Integer position;
    public MultiTypeListener listener;
    protected FolderItem folderItem;

    public ItemFolderBaseBinding(final DataBindingComponent component, final View view, final ConstraintLayout container, final TextView folderName, final MaterialTextView folderDetails) {
        super(component, view, 0);
        this.container = container;
        this.folderName = folderName;
        this.folderDetails = folderDetails;
    }

    public abstract void setListener(final MultiTypeListener listener);

    public abstract void setPosition(final Integer position);

    public FolderItem getFolderItem() {
        return folderItem;
    }

    public abstract void setFolderItem(final FolderItem folderItem);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
