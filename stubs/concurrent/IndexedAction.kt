// Stand-in for core's ActivityRecreator lambdas as app/callbacks/ActionRunnable (kind 20) names
// them: kind 13 records the token being recreated on the callbacks, kind 14 unregisters the
// callbacks from the application.
package concurrent

import android.app.Application
import androidx.core.app.LifecycleCheckCallbacksInternals

class IndexedAction(val kind: Int, val target: Any, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (target as LifecycleCheckCallbacksInternals).currentlyRecreatingToken = payload
            else -> (target as Application).unregisterActivityLifecycleCallbacks(payload as LifecycleCheckCallbacksInternals)
        }
    }
}
