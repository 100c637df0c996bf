/*
 * Base binding that holds four views of a list layout as final fields and accepts no variables, so
 * subclasses only locate the views and manage their dirty flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding extends ViewDataBinding {
    public final FrameLayout adsPlaceHolder;
    public final MaterialButton btnContinue;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public ButtonListBinding(DataBindingComponent _bindingComponent,
            View _root, FrameLayout adsPlaceHolder, MaterialButton btnContinue,
            RecyclerView recyclerView, ProgressBar progressBar) {
        // Zero local observable fields: nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.adsPlaceHolder = adsPlaceHolder;
        this.btnContinue = btnContinue;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /**
     * Rejects every variable id by returning false; the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for every field, so no change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
