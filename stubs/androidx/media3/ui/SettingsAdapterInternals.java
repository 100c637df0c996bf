// Stand-in for media3's package-private PlayerControlView.SettingsAdapter: only what
// app/splash/ClickActionListener names.
package androidx.media3.ui;

/** The settings rows' subtexts. */
public final class SettingsAdapterInternals {
    public final String[] subTexts = new String[2];
}
