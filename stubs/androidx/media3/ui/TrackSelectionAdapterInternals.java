// Stand-in for media3's package-private PlayerControlView.TrackSelectionAdapter: only what
// app/splash/ClickActionListener names.
package androidx.media3.ui;

/** A track-selection adapter of a control view. */
public final class TrackSelectionAdapterInternals {
    public final PlayerControlViewInternals controlView;

    public TrackSelectionAdapterInternals(PlayerControlViewInternals controlView) {
        this.controlView = controlView;
    }
}
