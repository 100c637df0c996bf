/*
 * Applies one equalizer band's seek-bar progress as a band level and records it in the holder's
 * points and AudioEffectsState; touching the bar resets the preset choice to position 0.
 */
package equalizer

import android.widget.SeekBar

class BandSeekListener(
    val owner: AudioEffectsHolder,
    val band: Short,
    val offset: Short
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // With offset -1500, progress 1500 gives level 0.
        val adjustedLevel = progress + offset
        owner.run {
            onSeekChanged()
            equalizer!!.setBandLevel(band, adjustedLevel.toShort())
            // Reads the level back from the equalizer, so points holds what it accepted, shifted
            // back to progress scale.
            points[seekBar.id] = (equalizer!!.getBandLevel(band) - offset).toFloat()

            AudioEffectsState.bandLevels[seekBar.id] = adjustedLevel
            AudioEffectsState.model?.bandLevels?.set(seekBar.id, adjustedLevel)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        owner.presetSelector?.select(0)
        AudioEffectsState.presetPosition = 0
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        owner.vibrator?.cancel()
    }
}
