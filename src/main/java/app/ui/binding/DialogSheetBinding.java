/*
 * A data binding base that only holds view references: the constructor stores each view passed in,
 * in slot order, and the sheet's code reaches them as public final fields. It declares no
 * variables and no observable fields, so setVariable and onFieldChange always return false and
 * nothing is rebound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the player's options sheet (dialog_bottom_video_option), the base of
 * ItemVideoDetailBinding. The parameters follow the order of ItemVideoDetailBinding's super call
 * (slots 17, 8, 2, 19, 6, 18, 10, 16, 13, 9, 11, 4, 15, 20, 5, 7, 14, 12).
 */
public abstract class DialogSheetBinding extends ViewDataBinding {
    public final TextView itemPlayerAction24;
    public final TextView itemVideoAction;
    public final ImageFilterView itemDialogButton;
    public final TextView itemDialogAction3;
    public final TextView itemScreenshot;
    public final TextView itemDialogAction6;
    public final TextView itemDialogAction2;
    public final TextView itemPlayerAction23;
    public final TextView itemPlayerAction22;
    public final TextView itemDialogAction0;
    public final TextView itemDialogAction4;
    public final MaterialTextView itemFavorite;
    public final TextView itemPlayerAction21;
    public final TextView itemDialogAction5;
    public final TextView itemRepeat;
    public final TextView itemDelete;
    public final TextView itemDialogAction1;
    /**
     * Typed as a plain View, so any view type can be passed for it.
     */
    public final View divider;

    /**
     * Arguments must arrive in exactly this order. Because most of them are TextViews, swapping
     * two, such as itemRepeat and itemDelete, still compiles but silently changes which view each
     * field names.
     */
    public DialogSheetBinding(DataBindingComponent component, View view,
            TextView itemPlayerAction24, TextView itemVideoAction, ImageFilterView itemDialogButton,
            TextView itemDialogAction3, TextView itemScreenshot, TextView itemDialogAction6,
            TextView itemDialogAction2, TextView itemPlayerAction23, TextView itemPlayerAction22,
            TextView itemDialogAction0, TextView itemDialogAction4, MaterialTextView itemFavorite,
            TextView itemPlayerAction21, TextView itemDialogAction5, TextView itemRepeat,
            TextView itemDelete, TextView itemDialogAction1, View divider) {
        // The 0 tells ViewDataBinding there are no observable fields to track, which matches
        // onFieldChange always returning false.
        super(component, view, 0);
        this.itemPlayerAction24 = itemPlayerAction24;
        this.itemVideoAction = itemVideoAction;
        this.itemDialogButton = itemDialogButton;
        this.itemDialogAction3 = itemDialogAction3;
        this.itemScreenshot = itemScreenshot;
        this.itemDialogAction6 = itemDialogAction6;
        this.itemDialogAction2 = itemDialogAction2;
        this.itemPlayerAction23 = itemPlayerAction23;
        this.itemPlayerAction22 = itemPlayerAction22;
        this.itemDialogAction0 = itemDialogAction0;
        this.itemDialogAction4 = itemDialogAction4;
        this.itemFavorite = itemFavorite;
        this.itemPlayerAction21 = itemPlayerAction21;
        this.itemDialogAction5 = itemDialogAction5;
        this.itemRepeat = itemRepeat;
        this.itemDelete = itemDelete;
        this.itemDialogAction1 = itemDialogAction1;
        this.divider = divider;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the data binding runtime that the variable id is unknown, so any
        // variable set on this binding is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never triggers a rebind.
        return false;
    }
}
