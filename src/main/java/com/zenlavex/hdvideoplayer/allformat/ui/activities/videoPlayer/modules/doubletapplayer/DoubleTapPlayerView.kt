/*
 * Extends the media3 player view so every touch first goes through one gesture detector. The
 * detector's listener holds the double-tap target and the tap timeout, and both are reachable
 * through this view.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.player.gesture.DoubleTapGestureListener
import app.player.gesture.DoubleTapListener

/**
 * The player's video view: a media3 PlayerView whose touches also go through a
 * DoubleTapGestureListener, so double taps reach the [DoubleTapListener] set with [controller].
 * Touches the gesture listener does not take keep PlayerView's own handling (controller toggle).
 */
class DoubleTapPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    /**
     * Created once per view; the listener keeps the target and timeout that the methods below set.
     */
    private val gestureListener = DoubleTapGestureListener()
    private val gestureDetector = GestureDetector(context, gestureListener)

    /** PlayerView's control view (id exo_controller), or null when the layout has none. */
    val controller: PlayerControlView?
        get() = findViewById(androidx.media3.ui.R.id.exo_controller)

    /** How long after a double tap further taps still count as taps of the same series. */
    var doubleTapDelay: Long
        get() = gestureListener.timeoutMillis
        set(value) {
            // Written straight into the listener, so a change applies to the next tap series.
            gestureListener.timeoutMillis = value
        }

    /** Sends this view's double taps to [listener]. */
    fun controller(listener: DoubleTapListener): DoubleTapPlayerView {
        // Returns this so calls can be chained; a later call replaces the earlier listener.
        gestureListener.listener = listener
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When the detector takes the event, the || skips PlayerView's handling for that touch.
        return gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev)
    }
}
