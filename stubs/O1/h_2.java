// Stand-in for a package-private internal of media3's PlayerControlView track adapter (obfuscated): only what app/splash/ClickActionListener names.
package O1;

/** A track-selection adapter of a control view. */
public final class h_2 {
    public final t_2 d;

    public h_2(t_2 controlView) {
        this.d = controlView;
    }
}
