/*
 * Declares a rating bar that adds nothing to BaseRatingBar except a DEFAULT_STATE constant of 0.
 */
package com.belberen.ratingbar

import android.content.Context
import android.util.AttributeSet
import ratingbar.BaseRatingBar

class RotationRatingBar(context: Context, attrs: AttributeSet?) :
    BaseRatingBar(context, attrs) {
        companion object {
            const val DEFAULT_STATE = 0
        }
}
