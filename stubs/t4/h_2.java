// Stand-in for Material's internal dropdown end icon of a text field (obfuscated): what ClickActionListener calls.
package t4;

/** The dropdown end icon; u() toggles the dropdown. */
public class h_2 {
    public void u() {
    }
}
