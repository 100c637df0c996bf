/*
 * Adapts a one-argument function to a LiveData Observer. onChanged forwards each value to the
 * delegate. equals and hashCode are taken from the delegate, so two adapters that wrap the same
 * function compare equal.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.playlist.PlaylistUpdater
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(val caseId: Int, val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (caseId) {
            // Case ids 3 to 6 treat the delegate as a PlaylistUpdater and every other id treats it
            // as a ScreenCallback; a delegate of the other type fails the cast with
            // ClassCastException.
            3, 4, 5, 6 -> {
                (delegate as PlaylistUpdater).invoke(value)
            }
            else -> {
                (delegate as ScreenCallback).invoke(value)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can be equal, and it is
        // compared through its delegate rather than as an adapter.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return when (caseId) {
            3, 4, 5, 6 -> {
                (delegate as PlaylistUpdater) == other.functionDelegate
            }
            else -> {
                (delegate as ScreenCallback) == other.functionDelegate
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
            return when (caseId) {
                3, 4, 5, 6 -> {
                    delegate as PlaylistUpdater
                }
                else -> {
                    delegate as ScreenCallback
                }
            }
        }

    override fun hashCode(): Int {
        return when (caseId) {
            3, 4, 5, 6 -> {
                (delegate as PlaylistUpdater).hashCode()
            }
            else -> {
                (delegate as ScreenCallback).hashCode()
            }
        }
    }
}
