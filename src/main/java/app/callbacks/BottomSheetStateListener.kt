/*
 * Forces a bottom sheet to stay open: whenever it settles collapsed or half expanded, its behavior
 * is set back to expanded, while dragging and every other state are left alone.
 */
package app.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps a shown sheet fully expanded (BottomSheetShowListener attaches it; [kind] names the sheet):
 * a sheet that settles collapsed or half expanded is expanded again.
 */
class BottomSheetStateListener(val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            else -> if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                // Setting the state causes further state changes, which this check passes over
                // because they are not collapsed or half expanded.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
