/*
 * Owns the four audio effects of one playback session and the bottom sheet that edits them.
 * Construction creates each effect and pushes the saved AudioEffectsState values into it. show()
 * builds the sheet's views once and reuses the dialog after that. The listener objects given to
 * the views (CheckedChangeHandler, SelectionHandler, BandSeekListener, EffectSeekListener) are
 * handed this holder. release() must be called when the session ends, since it frees the effects.
 */
package equalizer

import android.content.Context
import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CheckedChangeHandler
import app.model.equalizer.EqualizerSamples
import com.google.android.material.bottomsheet.BottomSheetDialog
import selection.SelectionAdapter

/**
 * The player's equalizer sheet on one audio session: an enable switch, the presets, one SeekBar
 * per band, bass boost and reverb. The effects start from [AudioEffectsState], and every change is
 * written back there. Effects the device cannot create stay null and their controls are left out.
 */
class AudioEffectsHolder(@JvmField val context: Context, audioSessionId: Int) {

    /**
     * Priority 0 attaches each effect to the given session; create() turns a failed construction
     * into null.
     */
    @JvmField var equalizer: Equalizer? = create { Equalizer(0, audioSessionId) }
    @JvmField var bassBoost: BassBoost? = create { BassBoost(0, audioSessionId) }
    @JvmField var presetReverb: PresetReverb? = create { PresetReverb(0, audioSessionId) }
    @JvmField var virtualizer: Virtualizer? = create { Virtualizer(0, audioSessionId) }
    /**
     * The same objects typed as AudioEffect, captured once at construction, so reassigning the
     * vars above does not change them.
     */
    @JvmField val equalizerEffect: AudioEffect? = equalizer
    @JvmField val bassBoostEffect: AudioEffect? = bassBoost
    @JvmField val virtualizerEffect: AudioEffect? = virtualizer

    /** Current band levels in SeekBar progress units, by band. */
    @JvmField val points = FloatArray(AudioEffectsState.MAX_BANDS)
    @JvmField var presetSelector: SelectionAdapter? = null
    @Suppress("DEPRECATION")
    @JvmField val vibrator: Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    /** Shown while the effects are on / off. */
    @JvmField var enabledView: View? = null
    @JvmField var disabledView: View? = null
    @JvmField var reverbProgress = 0

    /**
     * Kept in band order, so a bar's index is its band number; applyPreset moves the bars through
     * this list.
     */
    private val bandBars = ArrayList<SeekBar>()
    private var dialog: BottomSheetDialog? = null

    init {
        // The model is created once and kept in AudioEffectsState, so later holders write into the
        // same instance.
        val model = AudioEffectsState.model ?: AudioEffectsState.EqualizerModel().also { AudioEffectsState.model = it }
        // An effect setter can throw a RuntimeException; the catch keeps construction going, so
        // the bass and reverb values still reach the model below.
        try {
            equalizer?.let { eq ->
                for (band in 0 until eq.numberOfBands) {
                    // Indexing assumes AudioEffectsState.bandLevels has an entry for every band
                    // the device reports; levels are in millibels.
                    eq.setBandLevel(band.toShort(), AudioEffectsState.bandLevels[band].toShort())
                }
                // The model now refers to the same object, so later writes to
                // AudioEffectsState.bandLevels show through it.
                model.bandLevels = AudioEffectsState.bandLevels
            }
            bassBoost?.setStrength(AudioEffectsState.bassStrength)
            presetReverb?.setPreset(AudioEffectsState.reverbPreset)
            equalizerEffect?.setEnabled(AudioEffectsState.enabled)
            bassBoostEffect?.setEnabled(AudioEffectsState.enabled)
            virtualizerEffect?.setEnabled(AudioEffectsState.enabled)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        model.bassStrength = AudioEffectsState.bassStrength
        model.reverbPreset = AudioEffectsState.reverbPreset
    }

    fun show() {
        (dialog ?: BottomSheetDialog(context).also {
            it.setContentView(buildContent())
            dialog = it
        }).show()
    }

    /** A short tick while a control is dragged; released controls cancel it. */
    fun onSeekChanged() {
        val vibrator = vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(5L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(5L)
        }
    }

    /** Applies preset row [preset] (row 0 is "Custom", row n the equalizer's preset n - 1). */
    fun applyPreset(preset: Int) {
        val eq = equalizer ?: return
        // For example, row 3 loads the device's preset 2; the band levels that preset sets are
        // then read back below.
        eq.usePreset((preset - 1).toShort())
        AudioEffectsState.presetPosition = preset
        // Progress is the level shifted by the range minimum; for example, a range of -1500 to
        // 1500 and a level of 300 give progress 1800.
        val min = eq.bandLevelRange[0]
        for (band in 0 until eq.numberOfBands) {
            val level = eq.getBandLevel(band.toShort()).toInt()
            AudioEffectsState.bandLevels[band] = level
            points[band] = (level - min).toFloat()
            // getOrNull skips bars that do not exist yet, such as before the sheet was first
            // shown.
            bandBars.getOrNull(band)?.progress = level - min
        }
    }

    /**
     * Released effects throw IllegalStateException on later calls, so the holder must not be used
     * after this.
     */
    fun release() {
        dialog?.dismiss()
        equalizer?.release()
        bassBoost?.release()
        presetReverb?.release()
        virtualizer?.release()
    }

    private fun buildContent(): View {
        val padding = dp(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val switch = SwitchCompat(context).apply {
            text = "Equalizer"
            isChecked = AudioEffectsState.enabled
        }
        root.addView(switch)
        val disabled = TextView(context).apply { text = "Turn the equalizer on to change the sound." }
        val controls = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(disabled)
        root.addView(controls)
        enabledView = controls
        disabledView = disabled
        controls.visibility = if (AudioEffectsState.enabled) View.VISIBLE else View.GONE
        disabled.visibility = if (AudioEffectsState.enabled) View.GONE else View.VISIBLE
        switch.setOnCheckedChangeListener(CheckedChangeHandler(this, 2))

        equalizer?.let { eq ->
            val samples = ArrayList<EqualizerSamples>()
            // Row 0 is Custom, so the device's preset i sits at row i + 1, the offset that
            // applyPreset takes off again.
            samples.add(EqualizerSamples().apply { sampleName = "Custom" })
            for (i in 0 until eq.numberOfPresets) {
                samples.add(EqualizerSamples().apply { sampleName = eq.getPresetName(i.toShort()) })
            }
            val adapter = SelectionAdapter(samples, SelectionHandler(this, 0))
            adapter.selectedPosition = AudioEffectsState.presetPosition
            presetSelector = adapter
            controls.addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
            })
            val min = eq.bandLevelRange[0]
            val max = eq.bandLevelRange[1]
            for (band in 0 until eq.numberOfBands) {
                // getCenterFreq returns milliHertz, so integer division by 1000 gives Hz; for
                // example, 60000 shows as 60 Hz.
                controls.addView(label((eq.getCenterFreq(band.toShort()) / 1000).toString() + " Hz"))
                val level = eq.getBandLevel(band.toShort()) - min
                points[band] = level.toFloat()
                val bar = SeekBar(context).apply {
                    id = band
                    // The bar runs from 0 to max - min, for example 0 to 3000 for a range of -1500
                    // to 1500; the listener receives min to shift back.
                    this.max = max - min
                    progress = level
                    setOnSeekBarChangeListener(BandSeekListener(this@AudioEffectsHolder, band.toShort(), min))
                }
                bandBars.add(bar)
                controls.addView(bar)
            }
        }
        bassBoost?.let {
            controls.addView(label("Bass boost"))
            controls.addView(SeekBar(context).apply {
                max = 19
                // BassBoost strength runs from 0 to 1000 in 19 steps of about 52.6; for example,
                // strength 500 shows progress 9, with the fraction cut off.
                progress = (AudioEffectsState.bassStrength / 52.63158f).toInt()
                setOnSeekBarChangeListener(EffectSeekListener(this@AudioEffectsHolder, 0))
            })
        }
        presetReverb?.let {
            controls.addView(label("Reverb"))
            controls.addView(SeekBar(context).apply {
                max = 19
                progress = reverbProgress
                setOnSeekBarChangeListener(EffectSeekListener(this@AudioEffectsHolder, 1))
            })
        }
        return ScrollView(context).apply {
            addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun label(text: String) = TextView(context).apply { this.text = text }

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * Effect constructors throw a RuntimeException when the effect cannot be created on this
     * session; that becomes null.
     */
    private fun <T> create(factory: () -> T): T? = try {
        factory()
    } catch (e: RuntimeException) {
        null
    }
}
