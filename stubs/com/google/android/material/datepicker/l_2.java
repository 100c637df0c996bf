// Stand-in for Material's internal date picker toggle (obfuscated): what app/splash/ClickActionListener calls.
package com.google.android.material.datepicker;

/** Switches the calendar selector mode. */
public class l_2 {
    public void d() {
    }
}
