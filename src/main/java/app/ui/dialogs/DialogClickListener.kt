/*
 * Only action 1 can change anything, by handing the work to DialogActionCallback kind 1; any other
 * value just dismisses.
 */
package app.ui.dialogs

import android.view.View

/**
 * The buttons of the language sheet (LanguageDialog): 1 "apply" saves the picked language and
 * restarts the screens in it (DialogActionCallback 1); 0 "cancel" and 2 "close" only close the
 * sheet. Apply with no language picked also only closes it.
 */
class DialogClickListener(val dialog: LanguageDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> if (dialog.hasSelection()) {
                // The callback runs inline here, and this listener does not dismiss afterwards.
                DialogActionCallback(dialog, 1).invoke()
            } else {
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
