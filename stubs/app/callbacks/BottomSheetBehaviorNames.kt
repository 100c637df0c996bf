// Stand-in names for material's BottomSheetBehavior members as the decompiled
// app/callbacks/BottomSheetShowListener calls them (obfuscated in the first commit): each maps to
// the public member it stands for.
package app.callbacks

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** addBottomSheetCallback. */
fun <V : android.view.View> BottomSheetBehavior<V>.v(callback: BottomSheetBehavior.BottomSheetCallback) =
    addBottomSheetCallback(callback)

/** isDraggable. */
var <V : android.view.View> BottomSheetBehavior<V>.K: Boolean
    get() = isDraggable
    set(value) { isDraggable = value }

/** skipCollapsed. */
var <V : android.view.View> BottomSheetBehavior<V>.J: Boolean
    get() = skipCollapsed
    set(value) { skipCollapsed = value }

/** setHideable. */
fun <V : android.view.View> BottomSheetBehavior<V>.G(hideable: Boolean) { isHideable = hideable }

/** setState. */
fun <V : android.view.View> BottomSheetBehavior<V>.J(state: Int) { this.state = state }

/** disableShapeAnimations. */
fun <V : android.view.View> BottomSheetBehavior<V>.I() = disableShapeAnimations()
