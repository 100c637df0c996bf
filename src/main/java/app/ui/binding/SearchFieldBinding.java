/*
 * Holds the input field, two buttons, icon and results list of a search-style sheet as final
 * fields set from a subclass constructor. It declares no variables and observes no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchFieldBinding extends ViewDataBinding {

    @NonNull
    public final ImageFilterView iconImage;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final MaterialButton searchButton;


    /**
     * Both buttons share a type, so their order decides their roles: the first MaterialButton
     * becomes searchButton and the second becomes cancelButton.
     */
    public SearchFieldBinding(DataBindingComponent bindingComponent, View view, TextInputEditText textInputEditText, MaterialButton materialButton, ImageFilterView imageFilterView, MaterialButton materialButton2, RecyclerView recyclerView) {
        // Zero observable local fields, which matches onFieldChange returning false.
        super(bindingComponent, view, 0);
        this.searchInput = textInputEditText;
        this.searchButton = materialButton;
        this.iconImage = imageFilterView;
        this.cancelButton = materialButton2;
        this.resultsList = recyclerView;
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
