// Stand-in for Material's package-private PasswordToggleEndIconDelegate (the password-toggle end
// icon of a text field): what app/splash/ClickActionListener calls.
package com.google.android.material.textfield;

import android.widget.EditText;

/** The password toggle: its field and the icon refresh. */
public class PasswordToggleEndIconDelegateInternals {
    public EditText editText;

    /**
     * This does nothing here, while Material's updates the toggle to match whether the password is
     * hidden.
     */
    public void refreshIconState() {
    }
}
