package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * Base exposing the FrameLayout and the cover image; dirty flags live in subclasses.
 */
public abstract class FrameImageBinding extends g0.f_2 {

   public final FrameLayout fl;
   public final ImageFilterView ifvCover;


   public FrameImageBinding(g0.b_2 bindingComponent, View root, FrameLayout fl, ImageFilterView ifvCover) {
      super(root, 0, bindingComponent);
      this.fl = fl;
      this.ifvCover = ifvCover;
   }
}
