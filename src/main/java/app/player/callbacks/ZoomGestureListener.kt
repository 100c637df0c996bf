package app.player.callbacks

import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.ui.AspectRatioFrameLayout
import app.di2.AppHelper
import app.ui.binding.PlayerControlsBinding2
import android.util.Log
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import kotlin.math.max
import kotlin.math.min

/**
 * Pinch handler that switches the player to fit mode and scales the video container, keeping the
 * scale between minScale and maxScale.
 */
class ZoomGestureListener(@JvmField val activity: ActivityVideoPlayer, @JvmField val binding: PlayerControlsBinding2, @JvmField val btnFullScreen: ImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    @JvmField var scaleTarget: RelativeLayout? = null
    @JvmField var previousScale: Float = 1f
    @JvmField var currentScale: Float = 1f
    @JvmField val minScale = 0.5f
    @JvmField val maxScale = 5.0f
    @JvmField val playerHolder = AppHelper()

    /**
     * Switches the player to fit mode and scales the video container with the pinch gesture.
     * @param detector a ScaleGestureDetector object that reports information about the current scale gesture.
     * @return always true.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The container is looked up again on every scale event. If it is not found, scaleTarget
        // is null and only the label and player settings change.
        scaleTarget = activity.findViewById(R.id.videoSurfaceContainer)
        binding.doubleTapView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        // scale the video to fit
        val player = playerHolder.playerSession().player
        // With no player the player settings are skipped, but the container is still scaled.
        if (player != null) {
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
        }
        btnFullScreen.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_resize_fit))
        activity.showOverlayText("FIT TO SCREEN")
        // The screen mode is saved on every scale event, not just when the gesture ends.
        playerHolder.preferences().setFullScreenMode(3)

        // Multiply by this event's factor, then clamp. For example, 4.0 × 1.5 = 6.0, which is
        // clamped to 5.0, and 0.6 × 0.5 = 0.3, which is clamped to 0.5.
        currentScale *= detector.scaleFactor
        currentScale = min(currentScale, maxScale)
        currentScale = max(minScale, currentScale)
        Log.d("Calculation", "onScale: startValue :$previousScale End Value $currentScale Fraction 0.5 " )
        val newScale = previousScale + (currentScale - previousScale) * 0.5f
        Log.d("Calculation", "onScale: $newScale")
        currentScale = newScale
        scaleTarget?.scaleX = currentScale
        scaleTarget?.scaleY = currentScale
        Log.d("onScale", "onScale: $currentScale"  )
        // Truncated toward zero, so a scale of 1.237 shows as "123 %".
        val formattedScaleValue = (100 * currentScale).toInt()
        val scaleTextView = binding.seekHintView
        scaleTextView.visibility = View.VISIBLE
        scaleTextView.text = "$formattedScaleValue %"

        // Kept for the next event's interpolation.
        previousScale = currentScale
        scaleTarget?.invalidate()
        return true
    }

    /**
     * Hides the scale display text when the user has finished performing the scale gesture.
     * @param detector A helper object that provides information about the current scale gesture.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Only the label is hidden. The container keeps its last scale after the gesture ends.
        binding.seekHintView.visibility = View.GONE
        super.onScaleEnd(detector)
    }
}
