// Stand-in for Material's internal clear-text end icon of a text field (obfuscated): what ClickActionListener calls.
package t4;

import android.widget.EditText;

/** The clear-text end icon: its field (i) and the icon refresh (q). */
public class c_2 {
    public EditText i;

    public void q() {
    }
}
