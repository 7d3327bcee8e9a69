/*
 * Base class for drag callbacks. Subclasses must choose which child to capture, clamp its
 * horizontal position, and handle position changes and release. The vertical clamp and both drag
 * ranges return 0 by default, and the state, capture and edge hooks do nothing unless overridden.
 */
package app.encoding;

import android.view.View;

public abstract class ViewDragCallback {
    public void onViewDragStateChanged(int state) {
    }

    public abstract void onViewPositionChanged(View changedView, int left, int top, int dx);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(int pointerId, View child);

    public int clampViewPositionVertical(View child, int top) {
        return 0;
    }

    public abstract int clampViewPositionHorizontal(View child, int left, int dx);

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getViewVerticalDragRange(View child) {
        return 0;
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public void onEdgeTouched(int edgeFlags, int pointerId) {
    }

    public void onEdgeLockChanged(int edgeFlags) {
    }
}
