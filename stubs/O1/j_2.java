// Stand-in for a package-private internal of media3's PlayerControlView settings list (obfuscated): only what app/splash/ClickActionListener names.
package O1;

/** The settings rows' subtexts. */
public final class j_2 {
    public final String[] b = new String[2];
}
