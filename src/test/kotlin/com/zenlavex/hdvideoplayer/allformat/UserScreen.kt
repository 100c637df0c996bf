/*
 * Reads and drives every window on screen through the process's window list, so dialogs and bottom
 * sheets can be reached as well as the activity. Lookups walk each window's shown views
 * depth-first and match a view by its words: its non-blank text, or else its content description.
 * Windows are tried topmost first, and the first window holding a match decides, so a sheet over
 * the activity hides the same words behind it. A press then climbs from the matched view to the
 * nearest ancestor that has a click listener and clicks that.
 */
package com.zenlavex.hdvideoplayer.allformat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * What the user sees, in every window on screen (the activity, its sheets and dialogs), topmost
 * first: views are found by their shown words (a text, or an icon's content description) and
 * pressed as a finger would, on the view itself or the row around it that takes the tap.
 */
object UserScreen {

    /** The root views of the windows on screen, the latest (topmost) first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        // WindowManagerGlobal is hidden API, so its mViews list of window roots is read by
        // reflection; the list keeps windows in the order they were added, which is why it is
        // reversed.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isShown }.reversed()
    }

    /**
     * A blank text falls through to the content description, so an icon-only button is matched by
     * its description.
     */
    private fun words(view: View): String? =
        (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: view.contentDescription?.toString()

    /** [view] and every view shown inside it, in layout order. */
    fun all(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The shown words of [root] (or the topmost window), in layout order. */
    fun texts(root: View = windows().first()): List<String> = all(root).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    /** The shown view whose words are [words], in [root] or else the topmost window that has one. */
    fun find(words: String, root: View? = null): View? =
        (root?.let(::listOf) ?: windows()).firstNotNullOfOrNull { r -> all(r).firstOrNull { words(it) == words } }

    /**
     * Taps the shown view that says [words]: in each window, the control that says them before a title
     * that says the same (a "Delete" sheet's Delete button), else the nearest row around it that takes taps.
     */
    fun press(words: String, root: View? = null) {
        // Among one window's matches, the first that has its own click listener is chosen, else
        // the first in layout order; windows without a match are skipped.
        val said = (root?.let(::listOf) ?: windows()).firstNotNullOfOrNull { r ->
            all(r).filter { words(it) == words }.let { views -> views.firstOrNull(View::hasOnClickListeners) ?: views.firstOrNull() }
        }
        var view: View? = said ?: throw AssertionError("nothing shown says \"$words\"; shown: ${windows().flatMap { texts(it) }}")
        // Climbs parents until one takes taps; reaching the top without one fails below.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("\"$words\" takes no tap")).performClick()
    }
}
