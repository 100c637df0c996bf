/*
 * Lets CallbackHolder pass a click to its binding, which receives neither the view nor a position.
 */
package callbacks;

/**
 * A binding that handles the click of its bound view; CallbackHolder calls it back.
 */
public interface BindingCallback {
    void _internalCallbackOnClick();
}
