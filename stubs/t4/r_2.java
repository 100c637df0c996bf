// Stand-in for Material's internal password-toggle end icon of a text field (obfuscated): what ClickActionListener calls.
package t4;

import android.widget.EditText;

/** The password toggle: its field (f) and the icon refresh (q). */
public class r_2 {
    public EditText f;

    public void q() {
    }
}
