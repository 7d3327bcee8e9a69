// Stand-in for uCrop's GestureCropImageView: a crop view moved with one finger, zoomed with two
// (about their middle) or a double tap, and fitted back over the crop rectangle when let go.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends CropImageView {
    /** The x of the two fingers' middle. */
    public float o000OOo;
    /** The y of the two fingers' middle. */
    public float o000000;
    /** The running double-tap zoom. */
    public Runnable o00oO0O;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final int doubleTapScaleSteps = 5;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                OooOOOO(detector.getScaleFactor(), o000OOo, o000000);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                OooOOOo(Math.min(getDoubleTapTargetScale(), getMaxScale()), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                OooO0o(-distanceX, -distanceY);
                return true;
            }
        });
    }

    /** The scale a double tap zooms to: one step of the range from minimum to maximum more. */
    public float getDoubleTapTargetScale() {
        return getCurrentScale() * (float) Math.pow(getMaxScale() / getMinScale(), 1.0f / doubleTapScaleSteps);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            o000OOo = (event.getX(0) + event.getX(1)) / 2;
            o000000 = (event.getY(0) + event.getY(1)) / 2;
        }
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds(true);
        }
        return true;
    }
}
