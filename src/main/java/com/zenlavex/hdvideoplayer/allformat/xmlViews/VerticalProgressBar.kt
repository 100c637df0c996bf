/*
 * Stands the stock horizontal ProgressBar upright by swapping axes at every step: sizes go to the
 * superclass exchanged, and the canvas is rotated and shifted before the superclass draws.
 */
package com.zenlavex.hdvideoplayer.allformat.xmlViews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal-style progress bar drawn bottom to top (the player's brightness and volume bars).
 * The view measures with width and height swapped and rotates its canvas by -90 degrees.
 */
class VerticalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90 degree turn, the drawing would land above the view; shifting x by -height
        // brings it back, so progress grows from the bottom up.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }
}
