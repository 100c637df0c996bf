// Stand-in for a package-private internal of media3's PlayerControlView settings row holder (obfuscated): only what app/splash/ClickActionListener names.
package O1;

/** A settings row: its position (b) in the list of control view x. */
public final class n_2 {
    public final t_2 x;
    private final int position;

    public n_2(t_2 controlView, int position) {
        this.x = controlView;
        this.position = position;
    }

    public int b() {
        return position;
    }
}
