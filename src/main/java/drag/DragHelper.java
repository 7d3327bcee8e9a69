/*
 * Wraps an androidx ViewDragHelper for one parent layout. The helper is built by
 * newViewDragHelper, which GestureDragHelper also uses, so both send the library's drag events to
 * an app ViewDragCallback. Instances come only from create. The owning layout passes its touch
 * events through shouldInterceptTouchEvent and processTouchEvent, starts a settle with
 * settleCapturedViewAt or smoothSlideViewTo, and then calls continueSettling each frame until it
 * returns false.
 */
package drag;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import app.encoding.ViewDragCallback;

/**
 * Drags the children of a layout with the finger and settles them where the callback says; the
 * work is done by the library's {@link ViewDragHelper}, the app's {@link ViewDragCallback}
 * decides what may move where.
 */
public class DragHelper {
    private final ViewDragHelper helper;

    private DragHelper(ViewGroup parent, float sensitivity, ViewDragCallback callback) {
        // sensitivity scales the library's touch slop: 1.0f keeps the default, and 2.0f halves the
        // distance a finger must move before a drag starts.
        helper = newViewDragHelper(parent, sensitivity, callback);
    }

    /** A library drag helper for parent that asks callback what may move where. */
    static ViewDragHelper newViewDragHelper(ViewGroup parent, float sensitivity, final ViewDragCallback callback) {
        return ViewDragHelper.create(parent, sensitivity, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // The app callback takes the pointer id first, so the two arguments are swapped
                // here.
                return callback.tryCaptureView(pointerId, child);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                callback.onViewDragStateChanged(state);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // dy is dropped, so the app callback gets only the horizontal step.
                callback.onViewPositionChanged(changedView, left, top, dx);
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                callback.onViewCaptured(capturedChild, activePointerId);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                callback.onViewReleased(releasedChild, xvel, yvel);
            }

            @Override
            public void onEdgeTouched(int edgeFlags, int pointerId) {
                callback.onEdgeTouched(edgeFlags, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return callback.getViewHorizontalDragRange(child);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return callback.getViewVerticalDragRange(child);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return callback.clampViewPositionHorizontal(child, left, dx);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // dy is not passed on, so the clamped top depends only on the proposed top.
                return callback.clampViewPositionVertical(child, top);
            }
        });
    }

    public static DragHelper create(ViewGroup parent, float sensitivity, ViewDragCallback callback) {
        return new DragHelper(parent, sensitivity, callback);
    }

    /**
     * The library accepts this only from within onViewReleased, so call it from the callback's
     * release handling.
     */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        return helper.settleCapturedViewAt(finalLeft, finalTop);
    }

    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    /**
     * Returns true while a settle is still moving; call it each frame, for example from
     * computeScroll, and invalidate until it returns false.
     */
    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }
}
