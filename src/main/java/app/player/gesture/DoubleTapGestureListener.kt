/*
 * Handles taps reported by a GestureDetector for a player overlay. The first double tap sets
 * doubleTapPending, schedules hideRunnable after timeoutMillis, and toggles playback only if it
 * lands in the middle band of the player view. While the flag is set, single taps and the release
 * of each double tap are sent to the listener's handleTap as coordinates. The flag is only ever
 * set in this class.
 */
package app.player.gesture

import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.common.Player

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.youtube.YouTubeOverlay

import tasks.TaskRunnable

class DoubleTapGestureListener : GestureDetector.SimpleOnGestureListener() {

  @JvmField
  var listener: DoubleTapListener? = null

  @JvmField
  var doubleTapPending = false
  @JvmField
  val handler = Handler()

  @JvmField
  val hideRunnable = TaskRunnable(this, 18)

  @JvmField
  var timeoutMillis: Long = 650

  companion object {
    const val INITIAL_STATE: Int = 0
  }

  override fun onDown(e: MotionEvent): Boolean {
    // Returning true keeps the detector tracking the gesture, so later tap callbacks still arrive.
    if (doubleTapPending) {
      if (listener != null) {
        e.x
        e.y
      }
      return true
    }
    return super.onDown(e)
  }

  override fun onSingleTapUp(e: MotionEvent): Boolean {
    if (doubleTapPending) {
      // This was a single tap, update UI
      val current = listener
      if (current != null) {
        val x = e.x
        val y = e.y
        (current as YouTubeOverlay).handleTap(x, y)
      }
      return true
    }
    return super.onSingleTapUp(e)
  }

  override fun onDoubleTap(e: MotionEvent): Boolean {
    // start double tap and apply feedback
    if (!doubleTapPending) {
      doubleTapPending = true
      handler.apply {
        // Removing first leaves at most one queued hideRunnable, so its delay restarts from this
        // tap.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, timeoutMillis)
      }
      val current = listener
      if (current != null) {
        val x = e.x
        e.y
        val overlay = current as YouTubeOverlay
        val engine = overlay.player
        // An unknown duration is negative, so no toggle happens until the media length is known.
        if (engine != null && engine.getDuration() >= 0L) {
          val view = overlay.playerView
          if (view != null && view.width > 0) {
            // For a view 1000 px wide, taps from x=350 to x=650 inclusive toggle playback; taps
            // outside the band only start the pending state.
            val position = x.toDouble()
            // Only a tap in the middle band of the view toggles playback
            if (position >= overlay.playerView!!.width * 0.35 && position <= overlay.playerView!!.width * 0.65) {
              val active = overlay.player!!
              // Pauses only when ready with playWhenReady set and no suppression reason; otherwise
              // resumes and hides the controller.
              if (active.getPlaybackState() == Player.STATE_READY && active.getPlayWhenReady()) {
                if (active.getPlaybackSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                  overlay.player!!.setPlayWhenReady(false)
                  return true
                }
              }
              overlay.player!!.setPlayWhenReady(true)
              val controller = overlay.playerView!!.controller
              // A controller that is not fully visible is left as it is.
              if (controller != null && controller.isFullyVisible()) {
                overlay.playerView!!.controller?.hide()
              }
            }
          }
        }
      }
    }
    // The double tap is always consumed, whether or not playback changed.
    return true
  }

  override fun onDoubleTapEvent(e: MotionEvent): Boolean {
    // The detector reports the second tap's events here after onDoubleTap has set the flag, so
    // even the first double tap's release reaches handleTap.
    if (e.actionMasked == MotionEvent.ACTION_UP && doubleTapPending) {
      val current = listener
      if (current != null) {
        val x = e.x
        val y = e.y
        (current as YouTubeOverlay).handleTap(x, y)
      }
      return true
    }
    return super.onDoubleTapEvent(e)
  }
}
