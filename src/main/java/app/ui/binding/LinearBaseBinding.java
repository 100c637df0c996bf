/*
 * Base for a sheet layout exposing six LinearLayout panels, a play button, a content area, a
 * favorite icon and text, a close icon and a thumbnail. A subclass supplies each view once through
 * the constructor. The class binds no variables and observes no fields, so the views are only
 * reached through the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LinearBaseBinding extends ViewDataBinding {

    public final LinearLayout addToPlaylistPanel;
    public final ImageFilterView closeIcon;
    public final LinearLayout deletePanel;
    public final LinearLayout infoPanel;
    public final LinearLayout favoritePanel;
    public final MaterialButton playButton;
    public final LinearLayout renamePanel;
    public final LinearLayout sharePanel;
    public final ConstraintLayout contentLayout;
    public final ImageFilterView favoriteIcon;
    public final TextView favoriteText;
    public final ImageFilterView thumbnail;

    /**
     * Subclasses pass views in this parameter order. The six panels and the three
     * ImageFilterViews are positional, so a swapped argument compiles and binds the wrong widget.
     */
    public LinearBaseBinding(DataBindingComponent component, View view,
            LinearLayout addToPlaylistPanel, ImageFilterView closeIcon, LinearLayout deletePanel, LinearLayout infoPanel, LinearLayout favoritePanel,
            MaterialButton playButton, LinearLayout renamePanel, LinearLayout sharePanel, ConstraintLayout contentLayout,
            ImageFilterView favoriteIcon, TextView favoriteText, ImageFilterView thumbnail) {
        // The zero is the count of local observable fields, which fits with onFieldChange never
        // reporting a change.
        super(component, view, 0);
        this.addToPlaylistPanel = addToPlaylistPanel;
        this.closeIcon = closeIcon;
        this.deletePanel = deletePanel;
        this.infoPanel = infoPanel;
        this.favoritePanel = favoritePanel;
        this.playButton = playButton;
        this.renamePanel = renamePanel;
        this.sharePanel = sharePanel;
        this.contentLayout = contentLayout;
        this.favoriteIcon = favoriteIcon;
        this.favoriteText = favoriteText;
        this.thumbnail = thumbnail;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the framework that no variable id is accepted, so a model cannot be bound
        // through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field change leads to a rebind.
        return false;
    }
}
