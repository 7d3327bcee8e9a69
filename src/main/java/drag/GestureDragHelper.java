package drag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import app.encoding.ViewDragCallback;

/**
 * Lets the finger drag a layout's children (with edge tracking on the edges in trackingEdges)
 * and slides them to where they should rest; the library's {@link ViewDragHelper} does the work,
 * the app's {@link ViewDragCallback} decides what may move where.
 */
public class GestureDragHelper {
    /** ViewDragHelper.EDGE_ flags of the edges whose touches are tracked. */
    public int trackingEdges;
    private final ViewDragHelper helper;

    public GestureDragHelper(Context context, ViewGroup parent, ViewDragCallback callback) {
        this(parent, 1.0f, callback);
    }

    private GestureDragHelper(ViewGroup parent, float sensitivity, ViewDragCallback callback) {
        helper = DragHelper.newViewDragHelper(parent, sensitivity, callback);
    }

    public static GestureDragHelper create(ViewGroup parent, float sensitivity, ViewDragCallback callback) {
        return new GestureDragHelper(parent, sensitivity, callback);
    }

    /** Slides child to (left, top); continueSettling moves it there frame by frame. */
    public boolean smoothSlideTo(View child, int left, int top) {
        return helper.smoothSlideViewTo(child, left, top);
    }

    /** Moves a settling child one frame on; true while it is still moving. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        helper.setEdgeTrackingEnabled(trackingEdges);
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.setEdgeTrackingEnabled(trackingEdges);
        helper.processTouchEvent(ev);
    }
}
