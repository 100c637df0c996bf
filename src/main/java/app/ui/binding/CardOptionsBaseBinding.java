package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds a card layout's widgets: four cards, four check boxes, two buttons, a close icon and a title.
 * Each is assigned once, in the constructor.
 */
public abstract class CardOptionsBaseBinding extends ViewDataBinding {

    public final MaterialCardView titleAscCard;
    public final MaterialButton closeButton;
    public final ImageFilterView closeIcon;
    public final MaterialCardView titleDescCard;
    public final MaterialCardView listCard;
    public final MaterialCardView gridCard;
    public final MaterialButton applyButton;
    public final CheckBox titleAscCheckBox;
    public final CheckBox titleDescCheckBox;
    public final CheckBox listCheckBox;
    public final CheckBox gridCheckBox;
    public final TextView layoutTitle;

    /**
     * Subclasses must follow this parameter order. The check boxes and cards are positional, so
     * passing them out of order silently swaps which widget each field names.
     */
    public CardOptionsBaseBinding(DataBindingComponent component, View view,
            MaterialCardView titleAscCard, MaterialButton closeButton,
            ImageFilterView closeIcon, MaterialCardView titleDescCard,
            MaterialCardView listCard, MaterialCardView gridCard,
            MaterialButton applyButton, CheckBox titleAscCheckBox, CheckBox titleDescCheckBox,
            CheckBox listCheckBox, CheckBox gridCheckBox, TextView layoutTitle) {
        super(component, view, 0);
        this.titleAscCard = titleAscCard;
        this.closeButton = closeButton;
        this.closeIcon = closeIcon;
        this.titleDescCard = titleDescCard;
        this.listCard = listCard;
        this.gridCard = gridCard;
        this.applyButton = applyButton;
        this.titleAscCheckBox = titleAscCheckBox;
        this.titleDescCheckBox = titleDescCheckBox;
        this.listCheckBox = listCheckBox;
        this.gridCheckBox = gridCheckBox;
        this.layoutTitle = layoutTitle;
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
