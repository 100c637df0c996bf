/*
 * One refresh call asks for a redraw; what is redrawn is left to the implementer.
 */
package media

/** A view showing media that can redraw its content. */
interface MediaView {
    fun refresh()
}
