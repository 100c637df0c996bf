// Stand-in for Material's package-private MaterialCalendar.toggleVisibleSelector: what
// app/splash/ClickActionListener calls.
package com.google.android.material.datepicker;

/** Switches the calendar selector mode. */
public class MaterialCalendarInternals {
    /**
     * This does nothing here, while Material's switches the calendar between the day and year
     * selectors.
     */
    public void toggleVisibleSelector() {
    }
}
