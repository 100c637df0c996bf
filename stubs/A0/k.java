// Stand-in for a package-private internal of media3 (its base player, obfuscated): only what app/splash/ClickActionListener names.
package A0;

/** A base player; d(command) tells whether a command is available. */
public abstract class k implements O_2 {
    public abstract boolean d(int command);
}
