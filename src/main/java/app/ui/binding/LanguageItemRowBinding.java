/*
 * Base binding for one language row: a card with title and subtitle texts and a radio button, plus
 * the current LanguageItem and a selection listener. Subclasses implement the two abstract
 * setters, and the implementation shown here uses them to mark the row for a rebind when either
 * value changes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem;

/**
 * Row for one language entry. languageItem (behind its setter) and listener are mutable, so each row
 * instance carries its own item and its own click target.
 */
public abstract class LanguageItemRowBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public final MaterialRadioButton radioButton;
    /**
     * Assigned through setLanguageItem so the change also marks the row dirty; getLanguageItem
     * returns it as stored, possibly null.
     */
    protected LanguageItem languageItem;
    /**
     * Public and writable directly, but a direct write skips the dirty flag that setListener
     * raises.
     */
    public listeners.LanguageSelectionListener listener;
    public LanguageItemRowBinding(DataBindingComponent _bindingComponent,
            View _root, MaterialCardView card, MaterialTextView subtitleView,
            MaterialTextView titleView, MaterialRadioButton radioButton) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.radioButton = radioButton;
    }
    public abstract void setListener(listeners.LanguageSelectionListener listener);

    public LanguageItem getLanguageItem() {
        return languageItem;
    }

    public abstract void setLanguageItem(LanguageItem languageItem);

    /**
     * setVariable refuses every id, so the item and listener can only be set through the typed
     * setters.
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
