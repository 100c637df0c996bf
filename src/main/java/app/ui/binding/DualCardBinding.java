package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Base exposing two cards; subclasses choose which array slot fills each.
 */
public abstract class DualCardBinding extends g0.f_2 {

   public final MaterialCardView mcvCard1;
   public final MaterialCardView mcvCard2;


   public DualCardBinding(g0.b_2 bindingComponent, View root, MaterialCardView mcvCard1, MaterialCardView mcvCard2) {
      super(root, 0, bindingComponent);
      this.mcvCard1 = mcvCard1;
      this.mcvCard2 = mcvCard2;
   }
}
