/*
 * Base binding that holds eight views for a screen with an image, a title, a subtitle, a progress
 * bar, a list and three buttons. It stores the views and accepts no variables or observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ProgressListBinding2 extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final MaterialButton firstButton;
    public final ImageFilterView image;
    public final RecyclerView list;
    public final ProgressBar progress;
    public final MaterialButton secondButton;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The argument order differs from the field order, and the parameter button is stored in
     * firstButton. Callers must pass the views positionally in exactly this order.
     */
    public ProgressListBinding2(DataBindingComponent bindingComponent, View root, MaterialButton actionButton,
            MaterialButton button, ImageFilterView image, TextView title,
            ProgressBar progress, RecyclerView list, TextView subtitle,
            MaterialButton secondButton) {
        // With zero local fields there is no observable state, so onFieldChange below declines
        // every change.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.firstButton = button;
        this.image = image;
        this.title = title;
        this.progress = progress;
        this.list = list;
        this.subtitle = subtitle;
        this.secondButton = secondButton;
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
