/*
 * Holds the views of a tabbed main screen: two frame containers, two icons, a ConstraintLayout, a
 * tab strip, a pager and a PermissionGroupBinding. Subclasses pass them in one fixed constructor
 * order, and the fields stay final after that. There are no variables to set and no observed
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ImageFilterView firstIcon;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final ImageFilterView secondIcon;

    @NonNull
    public final PermissionGroupBinding toolbar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;


    /**
     * Arguments bind by position. The first FrameLayout becomes contentContainer and the second
     * overlayContainer, and the two ImageFilterViews become firstIcon and then secondIcon.
     * Swapping arguments of the same type compiles but puts views in the wrong fields.
     */
    public MainTabsBinding(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout, FrameLayout frameLayout2, ImageFilterView imageFilterView, ImageFilterView imageFilterView2, ConstraintLayout constraintLayout, PermissionGroupBinding taggedHolder, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(bindingComponent, view, 0);
        this.contentContainer = frameLayout;
        this.overlayContainer = frameLayout2;
        this.firstIcon = imageFilterView;
        this.secondIcon = imageFilterView2;
        this.rootLayout = constraintLayout;
        this.toolbar = taggedHolder;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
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
