/*
 * When a LanguageDialog's bottom sheet is shown, this listener fixes the sheet in an expanded
 * state that nearly fills the screen. onShow finds the Material sheet container and attaches a
 * BottomSheetStateListener. It sets the sheet's height from the display metrics of the dialog's
 * activity, then turns off dragging, collapsing and hiding.
 */
package app.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import app.callbacks.BottomSheetStateListener
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val languageDialog: LanguageDialog
): DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // The cast holds only when the shown dialog is a BottomSheetDialog. R here is the Material
        // library's, and design_bottom_sheet is that dialog's sheet container.
        val findViewById = (dialogInterface as BottomSheetDialog).findViewById<View>(
            R.id.design_bottom_sheet
        )

        if (findViewById != null) {
            val behavior = BottomSheetBehavior.from(findViewById)
            behavior.addBottomSheetCallback(BottomSheetStateListener(8))
            val layoutParams = findViewById.layoutParams

            val displayMetrics = DisplayMetrics()

            // context!! throws if the dialog has no activity when it is shown.
            val context = languageDialog.context as Activity?

            context!!.windowManager.defaultDisplay.getMetrics(displayMetrics)

            // Sheet height: full screen height minus a 150px margin
            val i = displayMetrics.heightPixels - 150

            layoutParams?.height = i
            findViewById.layoutParams = layoutParams
            behavior.isDraggable = false
            // With skipCollapsed, isHideable false and STATE_EXPANDED, the sheet stays at the
            // height set above and has no collapsed or hidden state to fall into.
            behavior.skipCollapsed = true
            behavior.isHideable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.disableShapeAnimations()
        }
    }
}
