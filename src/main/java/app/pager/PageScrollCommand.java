/*
 * The helper field is stored but not read. The page target is computed first and applied only when
 * user input is enabled. perform returns true even when it changes nothing.
 */
package app.pager;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import app.holder.TaskHelper;

/**
 * Accessibility page action for the ViewPager2 held by the TaskHelper: kind 0 pages forward, any
 * other kind back. It does nothing while user input is disabled.
 */
public final class PageScrollCommand implements AccessibilityViewCommand {
    public final TaskHelper helper;
    public final int kind;

    public PageScrollCommand(TaskHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        // Worked case: at page 3, kind 0 targets page 4 and kind 1 targets page 2.
        int target = viewPager2.getCurrentItem() + (kind == 0 ? 1 : -1);
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(target, true);
        }
        return true;
    }
}
