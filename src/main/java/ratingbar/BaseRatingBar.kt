/*
 * A horizontal row of star images driven by one rating value. Taps go to each star's click
 * listener; drags are taken over by the row and mapped to the star under the finger. Every set,
 * whether by code, by the user or on restore, redraws all stars and calls the listener with
 * fromUser set to match.
 */
package ratingbar

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.belberen.ratingbar.states.SavedState

/**
 * A row of [numStars] stars; a touch or a click on a star sets the rating to that star (whole
 * stars) and tells the [OnRatingChangeListener]. The rating survives a configuration change.
 */
open class BaseRatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    /**
     * Values below 1 become 1, and any change rebuilds the row of stars.
     */
    var numStars: Int = 5
        set(value) {
            field = value.coerceAtLeast(1)
            buildStars()
        }

    private var currentRating: Float = 0f

    /** The picked stars (0 = none). */
    val rating: Float
        get() = currentRating

    private var listener: OnRatingChangeListener? = null
    private val stars = ArrayList<ImageView>()

    /**
     * Must stay after stars is declared: buildStars uses that list, and property initializers run
     * in source order.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        buildStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    fun setRating(value: Float) {
        setRating(value, false)
    }

    private fun setRating(value: Float, fromUser: Boolean) {
        // Clamped to 0..numStars, so 7 on a five-star bar becomes 5.
        currentRating = value.coerceIn(0f, numStars.toFloat())
        for ((index, star) in stars.withIndex()) {
            // A star is lit when its index is below the rating: 2.5 lights indices 0, 1 and 2.
            star.setImageResource(
                if (index < rating) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
        }
        // Called on every set, even when the value is unchanged.
        listener?.onRatingChange(this, rating, fromUser)
    }

    private fun buildStars() {
        removeAllViews()
        stars.clear()
        for (i in 0 until numStars) {
            val star = ImageView(context)
            star.setImageResource(android.R.drawable.btn_star_big_off)
            // i is captured per star, so the third star sets the rating to 3.
            star.setOnClickListener { setRating((i + 1).toFloat(), true) }
            stars.add(star)
            addView(star, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        // Keeps the rating within the new star count, e.g. 5 becomes 3 when numStars shrinks to 3.
        currentRating = currentRating.coerceAtMost(numStars.toFloat())
    }

    /** A drag across the row sets the rating to the star under the finger. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = ev.actionMasked == MotionEvent.ACTION_MOVE

    /**
     * Before layout the width is 0, and dividing by it would be meaningless, so the event is
     * declined.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0) return false
        if (event.actionMasked == MotionEvent.ACTION_MOVE || event.actionMasked == MotionEvent.ACTION_UP) {
            // On a 500-pixel-wide bar with 5 stars, x = 320 gives 3.2, so star index 3 and rating
            // 4; a finger past either end is held to the first or last star.
            val star = ((event.x / width) * numStars).toInt().coerceIn(0, numStars - 1)
            // Setting only on a change keeps a drag from calling the listener on every move.
            if (star + 1f != rating) setRating(star + 1f, true)
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

    /**
     * The rating rides along with the superclass state in SavedState.
     */
    override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.rating = rating
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State not written by this view goes to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        setRating(state.rating, false)
    }
}
