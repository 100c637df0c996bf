package app.home.ui

import app.tasks.ReviewCompleteListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.b_2
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome

internal class ReviewFlowListener(private val home: FragmentHome) :
    OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // A failed request is dropped silently, and no review flow starts.
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo = task.result as ReviewInfo

            // A detached fragment has no activity, so flow stays null and no completion listener
            // is added.
            val flow = home.activity?.let {
                (home.mToolBarMenu.value as b_2)
                    .launchReviewFlow(it, reviewInfo)
            }
            val listener = ReviewCompleteListener((2))
            flow?.addOnCompleteListener(listener)
        }
    }
}
