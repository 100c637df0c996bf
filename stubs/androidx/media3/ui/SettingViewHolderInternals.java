// Stand-in for media3's package-private PlayerControlView.SettingViewHolder: only what
// app/splash/ClickActionListener names.
package androidx.media3.ui;

/** A settings row: its position in the list of its control view. */
public final class SettingViewHolderInternals {
    public final PlayerControlViewInternals controlView;
    private final int position;

    public SettingViewHolderInternals(PlayerControlViewInternals controlView, int position) {
        this.controlView = controlView;
        this.position = position;
    }

    public int getBindingAdapterPosition() {
        // Fixed here; RecyclerView returns the current position or NO_POSITION.
        return position;
    }
}
