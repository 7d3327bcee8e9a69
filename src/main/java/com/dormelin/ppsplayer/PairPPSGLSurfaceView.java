/*
 * Feeds every touch to a GestureDetector first. A confirmed single tap calls onClick, a long press
 * calls onLongClick with the press point, and events the detector does not consume go on to
 * PPSGLSurfaceView's own handling. With no listener set, both gestures do nothing.
 */
package com.dormelin.ppsplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * One of the two players of a dual-lens camera: a PPSGLSurfaceView that reports a tap and a long
 * press (with where it was pressed) to its OnSurfaceViewClickListener.
 */
public class PairPPSGLSurfaceView extends PPSGLSurfaceView {
    private OnSurfaceViewClickListener listener;
    private final GestureDetector gestureDetector;

    public PairPPSGLSurfaceView(Context context) {
        this(context, null);
    }

    public PairPPSGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector follow the gesture through to
                // a tap or a long press.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.onLongClick(e.getX(), e.getY());
                }
            }
        });
    }

    public void setOnSurfaceViewClickListener(OnSurfaceViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because onDown returns true, every down event stops here and never reaches the base
        // view's handler.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface OnSurfaceViewClickListener {
        void onClick();

        /**
         * x and y are the press point in pixels, relative to this view.
         */
        void onLongClick(double x, double y);
    }
}
