/*
 * Adapts ViewDragHelper.Callback to reordered signatures. The platform overrides are final and
 * forward to the overloads above them, so subclasses implement only the new forms and cannot
 * bypass the forwarding.
 */
package dragging;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * ViewDragHelper callback whose position hooks take the new position first and the view second;
 * the drag deltas are not passed on.
 */
public abstract class DragCallback extends ViewDragHelper.Callback {
    /**
     * This is abstract, so each subclass decides which child may be captured.
     */
    public abstract boolean tryCaptureView(int pointerId, View child);

    public void onViewCaptured(int pointerId, View child) {
    }

    /**
     * Both default clamps return 0, which pins the child's edge at 0. A subclass overrides the
     * clamp for each axis it lets move; for example, returning left unchanged allows free
     * horizontal drags.
     */
    public int clampViewPositionHorizontal(int left, View child) {
        return 0;
    }

    public int clampViewPositionVertical(int top, View child) {
        return 0;
    }

    public void onViewPositionChanged(View child, int left, int top) {
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return tryCaptureView(pointerId, child);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        onViewCaptured(activePointerId, capturedChild);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampViewPositionHorizontal(left, child);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return clampViewPositionVertical(top, child);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onViewPositionChanged(changedView, left, top);
    }
}
