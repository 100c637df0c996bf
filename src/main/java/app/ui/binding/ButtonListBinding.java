package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding extends bindingcore.BindingHolder {
    public final FrameLayout frameLayout;
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /**
     * Parameter order matches field order. ButtonCardListBindingImpl fills these from slots 7, 2,
     * 6 and 3.
     */
    public ButtonListBinding(bindingcore.BindingComponent _bindingComponent,
            View _root, FrameLayout frameLayout, MaterialButton button,
            RecyclerView recyclerView, ProgressBar progressBar) {
        super(_root, 0, _bindingComponent);
        this.frameLayout = frameLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }
}
