/*
 * Passed as a no-argument callback; each call makes the settings fragment redraw its
 * playback-speed icon.
 */
package app.callbacks

import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentSetting

/** Redraws the settings screen's playback-speed icon after PlaybackSpeedDialog2 changed the speed. */
class PlaybackDrawableUpdater(val fragment: FragmentSetting) : () -> Unit {
    override fun invoke() {
        fragment.updatePlaybackIcon()
    }
}
