// Stand-in for a package-private internal of media3 (track-selection parameters, obfuscated): only what app/splash/ClickActionListener names.
package a1;

/** Track-selection parameters, built from a builder. */
public final class j_2 {
    public final int disabledTrackType;
    public final int preferredTrackType;
    public final int offset;

    public j_2(i_2 builder) {
        this.disabledTrackType = builder.disabledTrackType;
        this.preferredTrackType = builder.preferredTrackType;
        this.offset = builder.p;
    }
}
