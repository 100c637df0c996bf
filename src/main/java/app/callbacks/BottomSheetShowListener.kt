/*
 * Configures a Material bottom sheet dialog when it is shown, so the sheet opens fully expanded
 * and stays there: it cannot be dragged or hidden, and its shape animations are turned off. The
 * single constructor value only picks which integer is passed to the BottomSheetStateListener
 * attached to the sheet, and every branch otherwise runs the same steps. The work is done in
 * onShow, when the dialog's views can be looked up, so the listener has to be registered as the
 * dialog's show listener rather than called directly.
 */
package app.callbacks

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlavex.hdvideoplayer.allformat.R

/**
 * mode is read again on every show. Values 0 to 7 are passed on unchanged, 8 to 14 are passed on
 * plus one, and any other value, negative ones included, sends 16.
 */
class BottomSheetShowListener(val mode: Int) : DialogInterface.OnShowListener {
    /**
     * The dialog must be a BottomSheetDialog: the cast in each branch throws for any other type,
     * and for null as well. Nothing is returned; the only effect is the changed behavior of the
     * sheet.
     */
    override fun onShow(dialog: DialogInterface?) {
        // Example: mode 3 attaches BottomSheetStateListener(3), mode 8 attaches
        // BottomSheetStateListener(9), and mode 20 falls to the else branch and attaches
        // BottomSheetStateListener(16).
        when (mode) {
            0 -> {
                // design_bottom_sheet is the Material library's id for the frame that holds the
                // sheet content. The lookup runs on the dialog, so it finds that frame whatever
                // layout the caller set as content.
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                // If the frame cannot be found, the branch does nothing and the sheet keeps its
                // default behavior.
                if (bottomSheet != null) {
                    // from() returns the behavior the dialog already installed on the frame, so
                    // these settings change the dialog's own sheet rather than a new one. It
                    // throws if the view carries no BottomSheetBehavior.
                    BottomSheetBehavior.from(bottomSheet).apply {
                        // The callback is registered before the state is set, so any state change
                        // that the assignment below reports reaches it.
                        addBottomSheetCallback(BottomSheetStateListener(0))
                        // With dragging off and isHideable false, the user cannot swipe the sheet
                        // down or away; only dismissing the dialog itself removes it.
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        // Expanded is forced because a tall sheet would otherwise open at its
                        // collapsed peek height, and with dragging off the user could not pull it
                        // up to reveal the rest.
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // Turns off the corner shape morphing that normally plays as the sheet
                        // reaches the expanded state, so the corners stay fixed.
                        disableShapeAnimations()
                    }
                }
            }
            // Mode 1 runs the same steps as mode 0 and attaches BottomSheetStateListener(1).
            1 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(1))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            // Mode 2 runs the same steps and attaches BottomSheetStateListener(2). Modes 3 to 7
            // below follow this pattern, each passing its own value.
            2 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(2))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            3 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(3))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            4 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(4))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            5 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(5))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            6 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(6))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            7 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(7))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            // The mapping shifts here: mode 8 attaches BottomSheetStateListener(9), so no case
            // passes 8, and each later case up to 14 passes its mode plus one.
            8 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(9))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            9 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(10))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }

            // Mode 10 attaches BottomSheetStateListener(11); the steps are the same as in every
            // other case.
            10 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(11))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            11 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(12))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            12 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(13))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            13 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(14))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            // Mode 14 is the last explicit case and attaches BottomSheetStateListener(15).
            14 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(15))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
            else -> {
                // Every mode outside 0 to 14 lands here, including negatives, and all of them
                // share BottomSheetStateListener(16).
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        addBottomSheetCallback(BottomSheetStateListener(16))
                        isDraggable = false
                        skipCollapsed = true
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        disableShapeAnimations()
                    }
                }
            }
        }
    }
}
