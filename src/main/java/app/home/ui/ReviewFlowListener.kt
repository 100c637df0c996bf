/*
 * Continues the review request from HomeResultHandler: when the ReviewInfo task succeeds, it
 * launches the review flow with the fragment's activity and attaches a completion listener; a
 * failed task is ignored.
 */
package app.home.ui

import app.tasks.ReviewCompleteListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome

internal class ReviewFlowListener(private val home: FragmentHome) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo = task.result

            // If the fragment has no activity, flow is null and no listener is attached.
            val flow = home.activity?.let {
                (home.reviewManagerHolder.value as ReviewManager)
                    .launchReviewFlow(it, reviewInfo)
            }
            val listener = ReviewCompleteListener(2)
            flow?.addOnCompleteListener(listener)
        }
    }
}
