/*
 * Holds one public int array constant with a single entry.
 */
package app.attrs;

public abstract class StyleAttrs {

    public static final int[] AppCompatTextView = { 2130969734 };
}
