package app.home.ui

import android.util.Log
import android.view.View
import app.errors.ReviewErrorCodes
import app.listeners.PendingRequestListener
import app.logging.PlayCoreLogger
import app.review.ReviewManagerImpl
import app.review.ReviewRunnable
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.b_2
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome
import java.util.Locale

/**
 * Flag 0 expects a Boolean (show rating), any other flag a List; another type throws
 * ClassCastException.
 */
class HomeResultHandler(private val home: FragmentHome, private val flag:Int) : (Any?) -> Unit {

    override fun invoke(t: Any?) {

when(flag){
0->{


    val shouldRate = t as Boolean

    // The pager stays hidden behind the toolbar only while the review request is issued, and is
    // shown again further down.
    home.binding.viewPager.visibility = View.GONE


    home.binding.toolbar.container.visibility = View.VISIBLE

    if (shouldRate) {
        home.showRateDialog()

        val reviewService = (home.mToolBarMenu.value as b_2).a
        val logger = ReviewManagerImpl.logger
        logger.info("requestInAppReview (%s)", reviewService.packageName)

        val task: Task<Any>
        // Without a service client the request fails at once with code -1, so the completion
        // listener still runs.
        if (reviewService.serviceClient == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e(
                    "PlayCore",
                    PlayCoreLogger.format(
                        logger.prefix,
                        "Play Store app is either not installed or not the official version",
                        arrayOfNulls<Any>(0)
                    )
                )
            }
            val errorMessages = ReviewErrorCodes.messages
            // Known error codes get their name and a link to the documentation
            val errorText = if (!errorMessages.containsKey(-1)) "" else
                (errorMessages[-1] as String?) +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    (ReviewErrorCodes.anchors[-1] as String?) + ")"
            task = Tasks.forException(
                ReviewException(
                    Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", -1, errorText))
                )
            )
        } else {
            val taskCompletionSource = TaskCompletionSource<Any>()
            val serviceClient = reviewService.serviceClient
            val requestRunnable = ReviewRunnable(
                reviewService,
                taskCompletionSource,
                taskCompletionSource,
                0
            )
            // The request is registered as pending before anything is posted, so the work posted
            // below finds it recorded.
            synchronized(serviceClient.lock) {
                serviceClient.pendingRequests.add(taskCompletionSource)
                taskCompletionSource.task.addOnCompleteListener(
                    PendingRequestListener(
                        serviceClient,
                        taskCompletionSource
                    )
                )
            }
            synchronized(serviceClient.lock) {
                // The counter is incremented on every request; any value above 0 means a
                // connection already exists and only a debug line is logged.
                if (serviceClient.connectCount.getAndIncrement() > 0) {
                    val serviceLogger = serviceClient.logger
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d(
                            "PlayCore",
                            PlayCoreLogger.format(
                                serviceLogger.prefix,
                                "Already connected to the service.",
                                arrayOfNulls<Any>(0)
                            )
                        )
                    }
                }
            }
            // The request runs on the client's handler, not on the calling thread.
            serviceClient.handler()
                .post(ReviewRunnable(serviceClient, taskCompletionSource, requestRunnable, 1))
            task = taskCompletionSource.task
        }
        val reviewFlowListener = ReviewFlowListener(home)
        task.addOnCompleteListener(reviewFlowListener)




        home.binding.viewPager.visibility = View.VISIBLE
        home.binding.toolbar.container.visibility = View.GONE
        // After 500 ms, flag 0 of the factory shows the exit dialog if the fragment is still
        // added.
        home.runDelayed (500L, HomeLazyFactory(home, 0))
    }

}
else->{
    val songs = t as List<*>

    // An empty list hides the second icon; one or more items show it.
    if(songs.isEmpty()){
         home.binding.secondIcon.visibility = View.GONE
     }else{
         home. binding.secondIcon.visibility = View.VISIBLE
     }
}
}
    }



}
