/*
 * A single process-wide holder of the equalizer settings, so they outlive any one player screen.
 * Every field is a public JVM field, so Java code reads and writes it directly, with no locking
 * and no notice of changes.
 */
package equalizer

import app.model.equalizer.EqualizerSamples

/**
 * The equalizer settings of the running app, kept while the player screens come and go:
 * the preset chosen, the enable switch, bass and reverb values and the band levels (millibels).
 */
object AudioEffectsState {
    @JvmField var selectedPreset: EqualizerSamples? = null
    @JvmField var enabled: Boolean = false
    @JvmField var bassStrength: Short = 0
    @JvmField var reverbPreset: Short = 0
    /** Band levels by band index (the band SeekBars' ids). */
    @JvmField var bandLevels: IntArray = IntArray(MAX_BANDS)
    /** Row of the preset list: 0 is "Custom". */
    @JvmField var presetPosition: Int = 0
    /** Row last selected in an options list that shares this state. */
    @JvmField var selectedPosition: Int = 0
    /** The settings applied to the current audio session, once the equalizer opened. */
    @JvmField var model: EqualizerModel? = null

    /**
     * bandLevels is sized by this, so band indices 0 to 15 fit and a higher index throws
     * ArrayIndexOutOfBoundsException.
     */
    const val MAX_BANDS = 16

    /** Settings of one audio session. */
    class EqualizerModel {
        /**
         * Starts null and is a separate array from the outer bandLevels, so the session's levels
         * and the kept levels can differ.
         */
        @JvmField var bandLevels: IntArray? = null
        @JvmField var bassStrength: Short = 0
        @JvmField var reverbPreset: Short = 0
    }
}
