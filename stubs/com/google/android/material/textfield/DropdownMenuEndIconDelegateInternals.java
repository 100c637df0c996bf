// Stand-in for Material's package-private DropdownMenuEndIconDelegate (the dropdown end icon of a
// text field): what app/splash/ClickActionListener calls.
package com.google.android.material.textfield;

/** The dropdown end icon; showHideDropdown() toggles the dropdown. */
public class DropdownMenuEndIconDelegateInternals {
    /**
     * This does nothing here, while Material's opens or closes the field's dropdown list.
     */
    public void showHideDropdown() {
    }
}
