/*
 * Routes a seek bar to bass boost when mode is 0 and to preset reverb for any other mode. Each
 * change converts progress, stores it in AudioEffectsState and its model, and applies it to the
 * effect. Errors from the effect are printed and skipped, and releasing the bar cancels the
 * holder's vibrator.
 */
package equalizer

import android.widget.SeekBar

class EffectSeekListener(val owner: AudioEffectsHolder, val mode: Int) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (mode) {

            0 -> owner.let {
                it.onSeekChanged()
                // scales the progress by 1000 / 19
                AudioEffectsState.bassStrength = (progress * 52.63158f).toInt().toShort()
                // The state keeps the new strength even if setStrength throws, while the model is
                // updated only after it succeeds.
                try {
                    it.bassBoost!!.setStrength(AudioEffectsState.bassStrength)
                    AudioEffectsState.model?.bassStrength = AudioEffectsState.bassStrength
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            else -> owner.let {
                it.onSeekChanged()
                // Integer division rounds down: progress 19 gives 6, and progress 10 gives 60 / 19
                // = 3.
                val newProgress = (progress * 6 / 19).toShort()
                AudioEffectsState.reverbPreset = newProgress
                AudioEffectsState.model?.reverbPreset = newProgress
                try {
                    it.presetReverb!!.setPreset(AudioEffectsState.reverbPreset)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                it.reverbProgress = progress
            }

        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (mode) {

            0 -> Unit

            else -> Unit
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (mode) {

            0 -> owner.let {
                it.vibrator?.cancel()
                Unit
            }


            else -> owner.let {
                it.vibrator?.cancel()
                Unit
            }

        }
    }
}
