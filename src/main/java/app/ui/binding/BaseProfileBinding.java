/*
 * Stores typed references to a screen's views as final fields: a background and cover image, an
 * animation, weekly, monthly and yearly plan rows with their price texts, a trial note, a title, a
 * restore-purchases text and a subscribe-monthly text. Subclasses pass in views already found in
 * the inflated layout. No variables or observable fields exist, so setVariable and onFieldChange
 * both report nothing handled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseProfileBinding extends ViewDataBinding {
    public final ImageFilterView backgroundImage;

    public final MaterialTextView trialNoteText;

    public final ImageFilterView coverView;

    public final LinearLayout monthlyPlanLayout;

    public final LottieAnimationView animationView;

    public final LinearLayout weeklyPlanLayout;

    public final LinearLayout yearlyPlanLayout;

    public final TextView titleView;

    public final TextView monthlyPriceText;

    public final TextView restorePurchasesText;

    public final TextView subscribeMonthlyText;

    public final TextView weeklyPriceText;

    public final TextView yearlyPriceText;

    /**
     * Swapping two TextView arguments compiles but binds the wrong views.
     */
    public BaseProfileBinding(DataBindingComponent component, View root, ImageFilterView backgroundImage,
                                 MaterialTextView trialNote, ImageFilterView cover, LinearLayout monthlyPlan,
                                 LottieAnimationView animation, LinearLayout weeklyPlan, LinearLayout yearlyPlan,
                                 TextView title, TextView monthlyPrice, TextView restorePurchases,
                                 TextView subscribeMonthly, TextView weeklyPrice, TextView yearlyPrice) {
        // The zero local-field count matches onFieldChange having nothing to observe.
        super(component, root, 0);
        // Each field takes the argument at the same position, so the six TextView parameters must
        // arrive as title, monthly price, restore purchases, subscribe monthly, weekly price, then
        // yearly price.
        this.backgroundImage = backgroundImage;
        this.trialNoteText = trialNote;
        this.coverView = cover;
        this.monthlyPlanLayout = monthlyPlan;
        this.animationView = animation;
        this.weeklyPlanLayout = weeklyPlan;
        this.yearlyPlanLayout = yearlyPlan;
        this.titleView = title;
        this.monthlyPriceText = monthlyPrice;
        this.restorePurchasesText = restorePurchases;
        this.subscribeMonthlyText = subscribeMonthly;
        this.weeklyPriceText = weeklyPrice;
        this.yearlyPriceText = yearlyPrice;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this layout has no variable ids to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
