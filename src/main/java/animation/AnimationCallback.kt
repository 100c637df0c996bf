/*
 * Finishes one kind of animation per instance: kind decides how target is cast and what happens
 * when the animator ends, starts or is cancelled. Most end callbacks settle the final state, such
 * as hiding a side or bottom sheet, hiding the player overlay, clearing a stored animator or
 * resetting a slide offset. Any kind without its own branch instead starts the next animator of an
 * AnimatorHolder. Kind 4 alone also acts on start, tinting from the check boxes of a SwatchHost.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayInternals
import androidx.appcompat.widget.ActionBarOverlayLayout
import animators.AnimatorHolder
import checks.CheckEntry
import com.google.android.material.behavior.HideBottomViewInternals
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetInternals
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetInternals
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import sheets.SheetCloser
import slide.SlideHelper
import swatch.SwatchHost
import tint.IconTinter

class AnimationCallback(
    val target: Any,
    val kind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            7 -> {
                SideSheetInternals.setStateInternal(target as SideSheetBehavior<*>, SideSheetBehavior.STATE_HIDDEN)

                val ref = SideSheetInternals.viewRef(target)
                // The sheet's view may no longer be held by the reference, so layout is requested
                // only when it still is.
                if (ref != null && ref.get() != null) {
                    (ref.get() as View).requestLayout()
                }
            }

            2 -> {
                (target as SheetCloser).close()
                // Detaching here stops this close from running again if the same animator is
                // started later.
                animation.removeListener(this)
            }
            5 -> {
                target as ActivityVideoPlayer

                target.binding.overlayView.apply {
                    visibility = View.GONE
                    alpha = 0.0f
                }
            }


            0 -> {
                HideBottomViewInternals.clearCurrentAnimator(target as HideBottomViewOnScrollBehavior<*>)
            }

            3 -> {
                target as SlideHelper
                target.view.translationY = 0f
                target.setOffset(0f)
            }

            1 -> {
                BottomSheetInternals.setStateInternal(target as BottomSheetBehavior<*>, BottomSheetBehavior.STATE_HIDDEN)

                val ref = BottomSheetInternals.viewRef(target)
                if (ref != null && ref.get() != null) {
                    (ref.get() as View).requestLayout()
                }
            }

            6 -> {
                ActionBarOverlayInternals.clearTopAnimation(target as ActionBarOverlayLayout)
            }

            4 -> {
                target as SwatchHost

                // Iterates a copy, so changes to target.items during the loop do not affect it.
                // Entries whose check box has no tint list are skipped.
                val safeList = ArrayList(target.items)

                safeList.forEachIndexed { index, obj ->
                    val entry = obj as CheckEntry
                    val checkBox = entry.checkBox
                    val stateList = checkBox.buttonTintList ?: return@forEachIndexed
                    IconTinter.applyTintList(target, stateList)
                }
            }



            else -> {
                (target as AnimatorHolder).apply {
                    // Every kind without its own branch, such as 8, lands here and needs target to
                    // be an AnimatorHolder. prepare runs before the animator starts.
                    prepare()
                    animator.start()
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            4 -> {
                target as SwatchHost
                val snapshot = ArrayList(target.items)

                snapshot.forEach { entry ->
                    entry as CheckEntry

                    val checkBox = entry.checkBox
                    val stateList = checkBox.buttonTintList ?: return@forEach
                    // Resolves the color for the check box's current drawable state, falling back
                    // to the list's default color when no state matches.
                    val current = stateList.getColorForState(checkBox.drawableState, stateList.defaultColor)


                    IconTinter.applyTint(target, current)
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }


    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            6 -> {
                // Android calls onAnimationEnd after onAnimationCancel, so a cancelled kind-6
                // animation reaches this clear in both callbacks.
                ActionBarOverlayInternals.clearTopAnimation(target as ActionBarOverlayLayout)
            }

            else -> super.onAnimationCancel(animation)
        }
    }
}
