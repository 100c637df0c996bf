/*
 * Base binding for a dialog layout that holds a title, a subtitle, an image, a continue button,
 * three labels and the root layout as final fields. It takes no variables and observes nothing, so
 * all updates are made directly on these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DialogBinding extends ViewDataBinding {
    public final MaterialTextView titleView;
    public final ImageFilterView imageView;
    public final Button btnContinue;
    public final ConstraintLayout rootLayout;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final MaterialTextView subtitleView;
    /**
     * The parameters follow this order, which differs from the field declarations: subtitleView
     * comes last, and rootLayout sits between btnContinue and label1.
     */
    public DialogBinding(DataBindingComponent _bindingComponent,
            View _root, MaterialTextView titleView, ImageFilterView imageView,
            Button btnContinue, ConstraintLayout rootLayout, TextView label1, TextView label2,
            TextView label3, MaterialTextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.imageView = imageView;
        this.btnContinue = btnContinue;
        this.rootLayout = rootLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns false for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
