/*
 * Turns taps reported by the double-tap view into relative seeks on the player and shows the
 * running total in a label on the tapped side. handleTap seeks and updates the label, and
 * onDoubleTapFinished resets the count. Both player and playerView must be set, or taps are
 * ignored.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.youtube

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import app.player.gesture.DoubleTapListener
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.DoubleTapPlayerView

/**
 * Seek feedback over the player: a tap in the left part of [playerView] (< 35 % of its width)
 * rewinds [player] by [seekSeconds], a tap in the right part (> 65 %) fast-forwards it; each tap
 * of a series adds up in the label. The overlay hides when the double-tap series ends.
 */
class YouTubeOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DoubleTapListener {

    var player: ExoPlayer? = null
    var playerView: DoubleTapPlayerView? = null
    /**
     * Seconds per tap; also the step by which the label total grows.
     */
    var seekSeconds = 10

    /**
     * Total shown in the label for the current series; reset on a change of side, when the overlay
     * is hidden, and when the series ends.
     */
    private var seekedSeconds = 0
    /**
     * Side of the last tap, compared with the next tap to notice a change of side.
     */
    private var forward = false
    private val label = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 16f
    }

    init {
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.START))
    }

    override fun handleTap(x: Float, y: Float) {
        val player = player ?: return
        val view = playerView ?: return
        // The middle 30 % is ignored: with width 1000, x < 350 rewinds, x > 650 fast-forwards and
        // 350–650 does nothing.
        val rewind = x < view.width * 0.35
        val fastForward = x > view.width * 0.65
        if (!rewind && !fastForward) return
        // A change of side starts a new count.
        if (visibility != VISIBLE || forward != fastForward) seekedSeconds = 0
        forward = fastForward
        seekedSeconds += seekSeconds
        val duration = player.duration
        val target = if (forward) player.currentPosition + seekSeconds * 1000L else player.currentPosition - seekSeconds * 1000L
        // Clamped to the media: at 5 s, a 10 s rewind seeks to 0. With an unknown duration
        // (TIME_UNSET is negative) only the lower bound applies.
        player.seekTo(if (duration > 0) target.coerceIn(0L, duration) else target.coerceAtLeast(0L))
        label.text = (if (forward) "+ " else "- ") + seekedSeconds + " seconds"
        (label.layoutParams as LayoutParams).gravity = Gravity.CENTER_VERTICAL or (if (forward) Gravity.END else Gravity.START)
        // The label's gravity changed, so layout is requested to move it to the tapped side.
        label.requestLayout()
        visibility = VISIBLE
    }

    override fun onDoubleTapFinished() {
        // INVISIBLE keeps the overlay's space; the next tap's visibility check then starts a fresh
        // count.
        seekedSeconds = 0
        visibility = INVISIBLE
    }
}
