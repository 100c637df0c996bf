/*
 * Adapts a View click to the binding's BindingCallback, dropping the clicked view.
 */
package callbacks;

import android.view.View;

/**
 * Click listener a binding sets on its bound view; the click goes back to the binding.
 */
public final class CallbackHolder implements View.OnClickListener {
    private final BindingCallback mListener;

    public CallbackHolder(BindingCallback listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The view is not passed on, so the binding must know which view it set this holder on.
        mListener._internalCallbackOnClick();
    }
}
