// Stand-in for Material's package-private ClearTextEndIconDelegate (the clear-text end icon of a
// text field): what app/splash/ClickActionListener calls.
package com.google.android.material.textfield;

import android.widget.EditText;

/** The clear-text end icon: its field and the icon refresh. */
public class ClearTextEndIconDelegateInternals {
    public EditText editText;

    /**
     * This does nothing here, while Material's shows or hides the clear icon to match the field's
     * text and focus.
     */
    public void refreshIconState() {
    }
}
