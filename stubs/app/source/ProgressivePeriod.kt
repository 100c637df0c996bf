// Stand-in for media3-exoplayer's package-private ProgressiveMediaPeriod state (not public API):
// only what app.dispatch.SwitchRunnable kind 15 uses when a seek map arrives.
package app.source

import androidx.media3.extractor.SeekMap

abstract class ProgressivePeriod {
    @JvmField var icyHeaders: Any? = null
    @JvmField var seekMap: SeekMap? = null
    @JvmField var durationUs: Long = -9223372036854775807L
    @JvmField var live: Boolean = false
    @JvmField var lengthKnown: Boolean = false
    @JvmField var dataType: Int = 1
    @JvmField var prepared: Boolean = false

    abstract val listener: Listener

    abstract fun maybeFinishPrepare()

    interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
