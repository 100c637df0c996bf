// Stand-in for a package-private internal of media3 (the track-selection parameters builder, obfuscated): only what app/splash/ClickActionListener names.
package a1;

/** Builds track-selection parameters from existing ones. */
public final class i_2 {
    int disabledTrackType;
    int preferredTrackType;
    public int p;

    public i_2(j_2 parameters) {
        this.disabledTrackType = parameters.disabledTrackType;
        this.preferredTrackType = parameters.preferredTrackType;
        this.p = parameters.offset;
    }

    /** Clears the overrides of a track type. */
    public i_2 a(int trackType) {
        this.disabledTrackType = trackType;
        return this;
    }

    /** Turns a track type on again. */
    public i_2 e(int trackType) {
        this.preferredTrackType = trackType;
        return this;
    }
}
