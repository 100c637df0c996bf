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
 * Holds a card layout's widgets: four cards, four check boxes, two buttons, an avatar and a title.
 * Each is assigned once, in the constructor.
 */
public abstract class CardOptionsBaseBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final MaterialButton actionButton;
    public final ImageFilterView avatarView;
    public final MaterialCardView card2View;
    public final MaterialCardView card3View;
    public final MaterialCardView card4View;
    public final MaterialButton secondaryButton;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final TextView titleView;

    /**
     * Subclasses must follow this parameter order. checkBox1 to checkBox4 and card2View to
     * card4View are positional, so passing them out of order silently swaps which widget each
     * field names.
     */
    public CardOptionsBaseBinding(DataBindingComponent component, View view,
            MaterialCardView cardView, MaterialButton actionButton,
            ImageFilterView avatarView, MaterialCardView card2View,
            MaterialCardView card3View, MaterialCardView card4View,
            MaterialButton secondaryButton, CheckBox checkBox1, CheckBox checkBox2,
            CheckBox checkBox3, CheckBox checkBox4, TextView titleView) {
        super(component, view, 0);
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.card2View = card2View;
        this.card3View = card3View;
        this.card4View = card4View;
        this.secondaryButton = secondaryButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.titleView = titleView;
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
