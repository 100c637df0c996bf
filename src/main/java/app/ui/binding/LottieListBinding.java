/*
 * Holds an animation view, a progress bar, a list and a text view for a subclass to fill in. The
 * base class accepts no variables and observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ProgressBar progressBar;
    public final RecyclerView listView;
    public final TextView emptyText;

    public LottieListBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView lottieAnimationView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView) {
        // The 0 local field count fits onFieldChange returning false for every field.
        super(bindingComponent, root, 0);
        animationView = lottieAnimationView;
        this.progressBar = progressBar;
        listView = recyclerView;
        emptyText = textView;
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
