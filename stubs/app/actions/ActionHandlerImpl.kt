// Stand-in name for material's Snackbar as TaggedClickListener kind 4 names it; handle(event)
// is BaseTransientBottomBar.dispatchDismiss(event) (protected there), as Snackbar's own action
// click does with DISMISS_EVENT_ACTION (1).
package app.actions

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

typealias ActionHandlerImpl = Snackbar

fun Snackbar.handle(event: Int) {
    BaseTransientBottomBar::class.java.getDeclaredMethod("dispatchDismiss", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, event)
}
