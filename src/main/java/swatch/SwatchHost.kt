/*
 * Both members are read-only here; the icon may be null and the list may hold nulls.
 */
package swatch

import android.graphics.drawable.Drawable

/**
 * Holds check entries and the icon tinted to follow them.
 */
interface SwatchHost {
    val items: List<Any?>

    val icon: Drawable?
}
