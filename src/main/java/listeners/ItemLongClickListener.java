/*
 * Keeps one handler and relays every long click on the view to it, with no state of its own.
 */
package listeners;

import android.view.View;

/**
 * Long-click listener a binding sets on its root view; the long click goes back to the binding,
 * whose answer says whether it was consumed.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    private final ItemLongClickHandler mListener;

    public ItemLongClickListener(ItemLongClickHandler listener) {
        mListener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        // true consumes the long click; false lets it go on to other handling.
        return mListener.onItemLongClick();
    }
}
