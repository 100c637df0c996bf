/*
 * A data binding base that keeps references to the picker's nine views, stored by the constructor
 * in argument order and exposed as public final fields for the selection screen to update. With no
 * variables and no observed fields, setVariable and onFieldChange always answer false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the video picker that adds videos to a playlist (fragment_video_playlist_selection_folders),
 * the base of SettingsItemBinding. The parameters follow SettingsItemBinding's constructor order.
 */
public abstract class VideoSelectionBinding extends ViewDataBinding {
    public final CheckBox selectAllCheckBox;
    public final MaterialButton doneButton;
    public final TextView countText;
    public final TextView emptyText;
    public final LottieAnimationView emptyImage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * selectedCount gets the bare number of checked videos and selectedSummary gets that number
     * followed by the selected label; both are rewritten on each row tap.
     */
    public final TextView selectedCount;
    public final TextView selectedSummary;

    public VideoSelectionBinding(DataBindingComponent component, View view, CheckBox selectAllCheckBox,
            MaterialButton doneButton, TextView countText, TextView emptyText,
            LottieAnimationView emptyImage, ProgressBar progressBar, RecyclerView recyclerView,
            TextView selectedCount, TextView selectedSummary) {
        // Passing 0 local fields means the runtime registers no observers for this layout.
        super(component, view, 0);
        this.selectAllCheckBox = selectAllCheckBox;
        this.doneButton = doneButton;
        this.countText = countText;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.selectedCount = selectedCount;
        this.selectedSummary = selectedSummary;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False means this binding does not handle the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
