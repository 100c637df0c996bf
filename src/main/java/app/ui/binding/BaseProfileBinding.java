package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The fields are filled strictly in constructor order. Subclasses must pass the thirteen views in
 * exactly this sequence.
 */
public abstract class BaseProfileBinding extends ViewDataBinding {
    public final ImageFilterView avatarView;

    public final MaterialTextView nameView;

    public final ImageFilterView coverView;

    public final LinearLayout actionsLayout;

    public final LottieAnimationView animationView;

    public final LinearLayout tagsLayout;

    public final LinearLayout footerLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView dateView;

    public final TextView countView;

    public final TextView ratingView;

    public final TextView statusView;

    /**
     * number is stored as countView and second as ratingView. Swapping two TextView arguments
     * compiles but binds the wrong views.
     */
    public BaseProfileBinding(DataBindingComponent component, View root, ImageFilterView avatar,
                                 MaterialTextView name, ImageFilterView cover, LinearLayout actions,
                                 LottieAnimationView animation, LinearLayout tags, LinearLayout footer,
                                 TextView title, TextView subtitle, TextView date, TextView number,
                                 TextView second, TextView status) {
        super(component, root, 0);
        this.avatarView = avatar;
        this.nameView = name;
        this.coverView = cover;
        this.actionsLayout = actions;
        this.animationView = animation;
        this.tagsLayout = tags;
        this.footerLayout = footer;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.dateView = date;
        this.countView = number;
        this.ratingView = second;
        this.statusView = status;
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
