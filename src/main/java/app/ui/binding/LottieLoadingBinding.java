/*
 * Exposes the Lottie animation, progress bar, list and message text of a loading layout as final
 * fields that a subclass sets once. No variables or observable fields exist, so setVariable and
 * onFieldChange both return false for every input.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView messageText;


    public LottieLoadingBinding(DataBindingComponent bindingComponent, View view, LottieAnimationView lottieAnimationView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView) {
        // Zero local observable fields are declared, so no field change can trigger a rebind.
        super(bindingComponent, view, 0);
        this.animationView = lottieAnimationView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.messageText = textView;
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
