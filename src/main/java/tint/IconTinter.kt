/*
 * Tints the host's icon through DrawableCompat with one colour or a colour state list; when the
 * host has no icon, both calls do nothing.
 */
package tint

import android.content.res.ColorStateList
import androidx.core.graphics.drawable.DrawableCompat
import swatch.SwatchHost

/**
 * Tints a host's icon with one colour or a whole state list.
 */
object IconTinter {
    @JvmStatic
    fun applyTintList(host: SwatchHost, tintList: ColorStateList) {
        host.icon?.let { DrawableCompat.setTintList(it, tintList) }
    }

    @JvmStatic
    fun applyTint(host: SwatchHost, color: Int) {
        host.icon?.let { DrawableCompat.setTint(it, color) }
    }
}
