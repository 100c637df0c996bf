/*
 * Base binding for a language option row. It holds an image, a label, a title, a radio button, a
 * divider and the root layout, together with a LanguageItem and a selection listener. Those two
 * values are set through abstract setters that subclasses implement; setVariable refuses every id,
 * so the setters are the only way in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem;

public abstract class LanguageOptionBinding extends ViewDataBinding {
    /**
     * Returned as stored by getLanguageItem; null until a subclass setter assigns it.
     */
    protected LanguageItem languageItem;
    /**
     * Public field; writing it directly bypasses whatever setListener does in a subclass.
     */
    public listeners.LanguageSelectionListener listener;
    public final ImageFilterView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView labelView;
    public final MaterialTextView titleView;
    public final MaterialRadioButton radioButton;
    public final View dividerView;
    /**
     * Argument order is image, root layout, label, title, radio button, divider, matching the
     * field assignments below.
     */
    public LanguageOptionBinding(DataBindingComponent _bindingComponent,
            View _root, ImageFilterView imageView, ConstraintLayout rootLayout,
            TextView labelView, MaterialTextView titleView,
            MaterialRadioButton radioButton, View dividerView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.titleView = titleView;
        this.radioButton = radioButton;
        this.dividerView = dividerView;
    }
    public abstract void setListener(listeners.LanguageSelectionListener listener);

    public LanguageItem getLanguageItem() {
        return languageItem;
    }

    public abstract void setLanguageItem(LanguageItem languageItem);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
