package app.callbacks

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlavex.hdvideoplayer.allformat.R

/**
 * Configures the Material bottom sheet of a BottomSheetDialog when it is shown. mode picks which
 * BottomSheetStateListener index is attached; every branch applies the same settings afterwards.
 */
class BottomSheetShowListener(val mode: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Modes 0 to 7 pass their own value to BottomSheetStateListener. Modes 8 to 14 pass mode
        // plus one, so 8 becomes 9 and 14 becomes 15. Any other mode passes 16, so index 8 is
        // never used.
        when (mode) {
            0 -> {
                // The cast throws if the dialog is null or not a BottomSheetDialog.
                // design_bottom_sheet is the container id the Material library gives the sheet
                // view.
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                // If the sheet view is not found, the dialog is shown without any of these
                // settings.
                if (bottomSheet != null) {
                    // BottomSheetBehavior.from throws IllegalArgumentException unless the view is
                    // a CoordinatorLayout child that has a BottomSheetBehavior.
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(0))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            1 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(1))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            2 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(2))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            3 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(3))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            4 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(4))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            5 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(5))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            6 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(6))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            7 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(7))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            8 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        // This is the first branch where the listener index differs from mode.
                        v(BottomSheetStateListener(9))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            9 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(10))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }

            10 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(11))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            11 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(12))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            12 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(13))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            13 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(14))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            14 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        v(BottomSheetStateListener(15))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
            else -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        // Every mode outside 0 to 14 shares this index, including negative values.
                        v(BottomSheetStateListener(16))
                        K = false
                        J = true
                        G(false)
                        J(3)
                        I()
                    }
                }
            }
        }
    }
}
