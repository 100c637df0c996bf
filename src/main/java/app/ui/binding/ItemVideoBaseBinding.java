package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Shared view fields for video item layouts. Each field is final and set once, in the order the
 * subclass passes the arguments.
 */
public abstract class ItemVideoBaseBinding
        extends ViewDataBinding {
    public final LinearLayout header;
    public final ImageFilterView thumbnail;
    public final LinearLayout infoContainer;
    public final MaterialButton actionButton;
    public final LinearLayout footer;
    public ItemVideoBaseBinding(final DataBindingComponent component, final View view, final LinearLayout header, final ImageFilterView thumbnail, final LinearLayout infoContainer, final MaterialButton actionButton, final LinearLayout footer) {
        super(component, view, 0);
        this.header = header;
        this.thumbnail = thumbnail;
        this.infoContainer = infoContainer;
        this.actionButton = actionButton;
        this.footer = footer;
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
