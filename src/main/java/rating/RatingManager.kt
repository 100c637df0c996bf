/*
 * Holds what one activity's in-app review needs.
 */
package rating

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The Play in-app review of the app. [reviewRequestType] 1 asks for the review flow with the app's
 * own rating dialog as the fallback; [reviewInfo] holds the flow once Play has granted it.
 */
class RatingManager(val activity: Activity) {
    var reviewRequestType: Int = 0
    var reviewInfo: ReviewInfo? = null
    /**
     * Created on first use with the activity, so a manager that is never asked for costs nothing.
     */
    val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(activity) }
}
