// Stand-in for ConstraintTrackingWorker's log tag as app/callbacks/ActionRunnable (kind 3) names it.
package constrainttracking

import androidx.work.Logger

object ConstraintTrackingLog {
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
