/*
 * Base fragment with two UI helpers. One shows a snackbar at the top of the parent fragment's
 * view, filled with a custom toast layout; the other runs an action later on the main thread.
 */
package ui.permissions

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.zenlavex.hdvideoplayer.allformat.R
import app.utils.DelayedRunnable
import com.google.android.material.snackbar.Snackbar

open class ToastFragment: Fragment() {
    // Shows a snackbar with a custom layout at the top of the parent fragment's view
    fun showToast(toastText: String) {

        // If there is no parent fragment or it has no view, nothing is shown.
        val parent = parentFragment?.view
        parent?.let { parentView ->
            val snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_LONG)

            // The snackbar's own text is left empty, and the message goes in this inflated layout
            // instead.
            val customView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
            customView.findViewById<TextView>(R.id.text_view_custom_toast)!!.text = toastText

            val snackbarView = snackbar.view
            (snackbarView as SnackbarLayout).run {

                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {

                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.CENTER_HORIZONTAL

                    // 45 dp is converted to pixels, so density 3 gives 135 px. The side margins of
                    // 25 are raw pixels.
                    val margin = (45 * parentView.context.resources.displayMetrics.density).toInt()
                    setMargins(25, margin, 25, 0)
                }

                addView(customView, 0)
                setPadding(0, 12, 0, 0)

            }
            snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)

            snackbar.show()

        }
    }


    /**
     * Posting to the main looper runs the action on the UI thread after delayMs, even when called
     * from another thread.
     */
    fun runDelayed(delayMs: Long, action: () -> Any?){
        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(action,2), delayMs)
    }



}
