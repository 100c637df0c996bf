/*
 * Drives a Material SwipeDismissBehavior's ViewDragHelper: it pins vertical position, clamps
 * horizontal drags to one view width in the allowed direction, fades the view as it moves, and on
 * release settles it back or off to one side. The behavior's swipe direction, drag helper, alpha
 * fractions and intercept flag are read and written through SwipeDismissInternals. capturedLeft,
 * set on capture, is the origin for clamping, fading and release decisions, and activePointerId
 * limits capture to one pointer until release. Multi-frame settling continues in
 * SwipeSettleRunnable, which reports the dismissal.
 */
package animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissInternals;

import dragging.DragCallback;

public final class SwipeDismissDragCallback extends DragCallback {

    public final SwipeDismissBehavior swipeBehavior;
    public int capturedLeft;
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.swipeBehavior = behavior;
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
    }

    @Override public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override public int clampViewPositionVertical(int top, View child) {
        return child.getTop();
    }

    @Override public int clampViewPositionHorizontal(int left, View child) {
        boolean rtl = ViewCompat.getLayoutDirection(child)
                == ViewCompat.LAYOUT_DIRECTION_RTL;
        // Example: left-to-right layout, start-to-end, capturedLeft 10, width 200 allows 10 to
        // 210, so a drag to -30 clamps to 10 and 300 to 210; any direction allows -190 to 210.
        int min, max;
        switch (SwipeDismissInternals.swipeDirection(swipeBehavior)) {
            case SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END:
                if (rtl) { min = capturedLeft - child.getWidth(); max = capturedLeft; }
                else { min = capturedLeft; max = capturedLeft + child.getWidth(); }
                break;
            case SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START:
                if (rtl) { min = capturedLeft; max = capturedLeft + child.getWidth(); }
                else { min = capturedLeft - child.getWidth(); max = capturedLeft; }
                break;
            default:
                min = capturedLeft - child.getWidth();
                max = capturedLeft + child.getWidth();
                break;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override public boolean tryCaptureView(int pointerId, View child) {
        // Capture succeeds when no pointer owns the drag or the same pointer returns, and the
        // behavior accepts the child.
        return (activePointerId == ViewDragHelper.INVALID_POINTER || activePointerId == pointerId)
                && swipeBehavior.canSwipeDismissView(child);
    }

    @Override public void onViewCaptured(int pointerId, View child) {
        activePointerId = pointerId;
        capturedLeft = child.getLeft();
        if (child.getParent() != null) {
            // The behavior's intercept flag is true only for the duration of the parent call, then
            // cleared.
            SwipeDismissInternals.setRequestingDisallowInterceptTouchEvent(swipeBehavior, true);
            child.getParent().requestDisallowInterceptTouchEvent(true);
            SwipeDismissInternals.setRequestingDisallowInterceptTouchEvent(swipeBehavior, false);
        }
    }

    @Override public void onViewReleased(View child, float xvel, float yvel) {
        // Reset first so the next gesture can capture the view again.
        activePointerId = ViewDragHelper.INVALID_POINTER;
        int childWidth = child.getWidth();
        boolean dismiss = false;
        int targetLeft;
        // Any horizontal fling is judged by direction alone; a slow release falls back to the
        // distance check below.
        if (xvel != 0.0F) {
            boolean rtl = ViewCompat.getLayoutDirection(child)
                    == ViewCompat.LAYOUT_DIRECTION_RTL;
            int dir = SwipeDismissInternals.swipeDirection(swipeBehavior);
            if (dir == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) dismiss = true;
            else if (dir == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) dismiss = rtl ? xvel < 0.0F : xvel > 0.0F;
            else if (dir == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) dismiss = rtl ? xvel > 0.0F : xvel < 0.0F;

            if (dismiss) {
                // Zero or positive velocity with the view at or right of its origin exits right,
                // otherwise left; e.g. capturedLeft 0, width 200, xvel -500 gives -200.
                targetLeft = !(xvel < 0.0F) && child.getLeft() >= capturedLeft ? capturedLeft + childWidth : capturedLeft - childWidth;
            } else {
                targetLeft = capturedLeft;
            }
        } else {
            // Example: width 200, capturedLeft 0, left 120 gives threshold 100 and offset 120, so
            // dismiss with target 200; left 60 snaps back to 0.
            int offset = child.getLeft() - capturedLeft;
            // dismiss once the view was dragged at least half its width
            int threshold = Math.round(child.getWidth() * 0.5F);
            if (Math.abs(offset) >= threshold) {
                dismiss = true;
                targetLeft = child.getLeft() >= capturedLeft ? capturedLeft + childWidth : capturedLeft - childWidth;
            } else {
                targetLeft = capturedLeft;
            }
        }

        // A true result means the settle needs more frames, so the runnable carries on and reports
        // the dismissal; false means no more frames, so the dismissal is reported here.
        if (SwipeDismissInternals.dragHelper(swipeBehavior).settleCapturedViewAt(targetLeft, child.getTop())) {
            ViewCompat.postOnAnimation(child, new SwipeSettleRunnable(swipeBehavior, child, dismiss));
        } else if (dismiss && swipeBehavior.getListener() != null) {
            swipeBehavior.getListener().onDismiss(child);
        }
    }

    @Override public void onViewPositionChanged(View child, int left, int top) {
        float startAlpha = child.getWidth() * SwipeDismissInternals.alphaStartSwipeDistance(swipeBehavior);
        float endAlpha = child.getWidth() * SwipeDismissInternals.alphaEndSwipeDistance(swipeBehavior);
        // Example: width 200 with fractions 0.1 and 0.6 gives 20 and 120, so dx 70 yields (70 -
        // 20) / 100 = 0.5, alpha 0.5.
        float dx = Math.abs(left - capturedLeft);
        if (dx <= startAlpha) child.setAlpha(1.0F);
        else if (dx >= endAlpha) child.setAlpha(0.0F);
        else {
            // The denominator is positive here, since this branch needs startAlpha < dx <
            // endAlpha.
            float value = (dx - startAlpha) / (endAlpha - startAlpha);
            value = 1.0F - value;
            child.setAlpha(Math.min(Math.max(0.0F, value), 1.0F));
        }
    }

    @Override public void onViewDragStateChanged(int state) {
        // Without a listener, drag state changes report nothing. The listener pauses its
        // timeout while dragging or settling (1, 2) and restores it when idle (0).
        if (swipeBehavior.getListener() != null) {
            swipeBehavior.getListener().onDragStateChanged(state);
        }
    }
}
