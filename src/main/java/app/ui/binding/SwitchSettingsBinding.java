/*
 * Abstract base holding fourteen views, namely seven ConstraintLayouts, four TextViews, an
 * ImageFilterView, a MaterialCardView and a SwitchMaterial, each assigned once from its matching
 * constructor argument. A subclass must implement executeBindings, hasPendingBindings and
 * invalidateAll, which ViewDataBinding leaves abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

   public final ConstraintLayout rlAdded;
   public final ConstraintLayout rlBackup;
   public final ConstraintLayout rlOrder;
   public final ImageFilterView rvIcon;
   /**
    * Typed ConstraintLayout here, while the rvItems fields in GroupProgressRecyclerBinding and
    * RecyclerListBinding are RecyclerViews.
    */
   public final ConstraintLayout rvItems;
   public final TextView tvName;
   public final MaterialCardView vCard;
   public final TextView vCover1;
   public final TextView vCover2;
   public final ConstraintLayout vDivider1;
   public final ConstraintLayout vDivider2;
   public final SwitchMaterial vToggled;
   public final ConstraintLayout vViews;
   public final TextView vViews1;


   /**
    * Arguments are stored in parameter order with no checks, so a caller must match this order
    * exactly; swapping two TextView or ConstraintLayout arguments compiles and puts each view in
    * the wrong field.
    */
   public SwitchSettingsBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rlAdded, ConstraintLayout rlBackup, ConstraintLayout rlOrder, ImageFilterView rvIcon, ConstraintLayout rvItems, TextView tvName, MaterialCardView vCard, TextView vCover1, TextView vCover2, ConstraintLayout vDivider1, ConstraintLayout vDivider2, SwitchMaterial vToggled, ConstraintLayout vViews, TextView vViews1) {
      // 0 observable local fields means onFieldChange is never called with a registered field.
      super(bindingComponent, root, 0);
      this.rlAdded = rlAdded;
      this.rlBackup = rlBackup;
      this.rlOrder = rlOrder;
      this.rvIcon = rvIcon;
      this.rvItems = rvItems;
      this.tvName = tvName;
      this.vCard = vCard;
      this.vCover1 = vCover1;
      this.vCover2 = vCover2;
      this.vDivider1 = vDivider1;
      this.vDivider2 = vDivider2;
      this.vToggled = vToggled;
      this.vViews = vViews;
      this.vViews1 = vViews1;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
