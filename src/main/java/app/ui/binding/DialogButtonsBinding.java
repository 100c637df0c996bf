package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a playlist row with a button, a video count and a playlist name. Callers pass root1,
 * button, videoCountText, playlistNameText in that order, which differs from the field order.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout root;
    public final TextView playlistNameText;
    public final TextView videoCountText;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout root1,
            MaterialButton button, TextView videoCountText, TextView playlistNameText) {
        super(bindingComponent, root, 0);
        this.root = root1;
        this.button = button;
        this.videoCountText = videoCountText;
        this.playlistNameText = playlistNameText;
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
