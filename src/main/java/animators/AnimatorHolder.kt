/*
 * Pairs an animator with a prepare step that callers run before each restart.
 */
package animators

import android.animation.Animator

/**
 * Owns an animator that is prepared and started again each time it ends.
 */
interface AnimatorHolder {
    val animator: Animator

    fun prepare()
}
