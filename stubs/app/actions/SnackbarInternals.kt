// Stand-in for material's protected BaseTransientBottomBar.dispatchDismiss(event) as
// TaggedClickListener kind 4 calls it on a Snackbar, as Snackbar's own action click does with
// DISMISS_EVENT_ACTION.
package app.actions

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun Snackbar.dispatchDismiss(event: Int) {
    BaseTransientBottomBar::class.java.getDeclaredMethod("dispatchDismiss", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, event)
}
