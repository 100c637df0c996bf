/*
 * Handles the result of asking for an in-app review, the same way for every kind.
 */
package review

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import rating.RatingManager

/**
 * Result of an in-app review request; kind 12 keeps the granted flow in [ratingManager] and runs
 * [onUnavailable] (the app's rating dialog) when Play cannot give one.
 */
class ReviewFlowListener(
    val kind: Int,
    val ratingManager: RatingManager,
    val onUnavailable: () -> Unit
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        when (kind) {
            else -> if (task.isSuccessful) {
                // task.result is read only on success, since reading it from a failed task throws;
                // the granted flow waits here until it is launched.
                ratingManager.reviewInfo = task.result
            } else {
                onUnavailable()
            }
        }
    }
}
