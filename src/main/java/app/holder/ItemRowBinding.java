/*
 * Holds the row's views so an adapter can reach them without lookups. getRoot returns the
 * ConstraintLayout to meet the ViewBinding contract.
 */
package app.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the playlist-name suggestion row (layout item_playlist_suggestion): its root and
 * its one button.
 */
public final class ItemRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;

    public ItemRowBinding(ConstraintLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
