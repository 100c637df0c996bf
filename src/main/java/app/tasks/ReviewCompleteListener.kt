/*
 * Called once the review task completes; it only writes a debug log line with kind and
 * task.isSuccessful and changes no app state.
 */
package app.tasks

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * End of a launched in-app review flow. Play tells nothing about whether the user rated, so the
 * result is only logged; [kind] names the screen that launched it.
 */
class ReviewCompleteListener(val kind: Int) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Log.d("InAppReview", "review flow finished (kind $kind, successful ${task.isSuccessful})")
    }
}
