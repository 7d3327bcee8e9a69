/*
 * Turns raw touch events on a video surface into panning, pinch zoom and tap handling. All gesture
 * state lives in the public fields, and onTouchEvent updates it event by event. ACTION_DOWN
 * records the start point and time and posts a delayed runnable on the main handler. Moves shift
 * the pivot and, with exactly two pointers, change the scale by the change in finger spacing. On
 * ACTION_UP, a single-finger gesture short enough to count as a tap becomes either a double tap,
 * which switches the owning layout's mode, or a single tap, which selects a frame in that layout
 * and reports it.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dormelin.ppsplayer.PPSGLSurfaceView;

public class MultiTextureView extends PPSGLSurfaceView {

    /**
     * onTouchEvent casts this to androidx.constraintlayout.widget.o00oO0o_2 and reads its OoooOOo
     * field as a MultiTextureMotionLayout, so taps work only with a listener of that type.
     */
    public EmptyMarkerH surfaceClickListener;

    public int mode = 0;
    /**
     * Fingers in the current gesture: 1 on ACTION_DOWN, raised and lowered by pointer down and up,
     * 0 on ACTION_UP. Pinch zoom runs only while it is exactly 2.
     */
    public int pointerCount = 0;
    /**
     * Holds the finger spacing of the previous two-pointer event, not the gesture start, so each
     * move scales by the change since that event.
     */
    public double initialPinchDistance = 0;
    public double downX = 0;
    public double downY = 0;
    /**
     * Previous event position, used for per-event pan deltas, while downX and downY keep the
     * gesture's start point.
     */
    public double lastX = 0;
    public double lastY = 0;
    /**
     * Gates only setScale, so pinch zoom stops while disabled but panning and taps still run.
     */
    public boolean touchEnabled = true;
    /**
     * Event time of the last accepted tap; a new tap less than 300 ms after it counts as a double
     * tap.
     */
    public long lastClickTime = 0L;
    /**
     * Down time of the current gesture; a release 2000 ms or more after it is not treated as a
     * tap.
     */
    public long lastTapTime;
    /**
     * Set once a second pointer lands, which stops the release from being handled as a tap.
     */
    public boolean multiTouch;
    public int currentMultiType;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MultiTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSurfaceViewClickListener(EmptyMarkerH listener) {
        surfaceClickListener = listener;
    }

    /**
     * Applies one value to both axes so zoom stays uniform, and ignores the call while touch is
     * disabled.
     */
    public void setScale(float scale) {
        if (!touchEnabled) {
            return;
        }
        setScaleX(scale);
        setScaleY(scale);
    }


    public void setTouchEnable(boolean touchEnable) {
        touchEnabled = touchEnable;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Distance between the first two pointers: (0,0) and (30,40) give 50. With any other pointer
     * count it returns 0, which the move handler treats as having no baseline.
     */
    public static double getPinchDistance(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    public int getCurrentMultiType() {
        return currentMultiType;
    }

    public void setCurrentMultiType(int currentMultiType) {
        this.currentMultiType = currentMultiType;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                pointerCount = 1;
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                lastY = downY;
                lastTapTime = event.getDownTime();
                // Later a second finger, a cancel or a single-finger release calls
                // removeCallbacksAndMessages(null), which drops this runnable along with every
                // other pending message on the handler.
                mainHandler.postDelayed(new LongPressRunnable(this, 2), 2000);
                return true;
            case MotionEvent.ACTION_MOVE:
                double x = event.getX() - downX;
                double y = event.getY() - downY;
                double distance = Math.sqrt(x * x + y * y);
                // The delta is previous minus current, so a finger moving right by 10 px lowers
                // the pivot X by 10.
                float distanceX = (float) (lastX - event.getX());
                float distanceY = (float) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                float pivotX = 0, pivotY = 0;
                // Panning only runs when the pointer at the action index has id 0; during a move
                // that is normally index 0, so a one-finger drag shifts the pivot by the finger's
                // movement since the previous event.
                if (event.getPointerId(event.getActionIndex()) == 0) {
                    pivotX = getPivotX();
                    pivotY = getPivotY();
                    pivotX += distanceX;
                    pivotY += distanceY;
                    // Clamps each axis on its own to 0..width and 0..height; in a 1080x600 view, a
                    // pivot of (-5, 900) becomes (0, 600).
                    if (pivotX < 0 && pivotY < 0) {
                        pivotX = 0;
                        pivotY = 0;
                    } else if (pivotX >= 0 && pivotY < 0) {
                        if (pivotX > getWidth()) {
                            pivotX = getWidth();
                        }
                        pivotY = 0;
                    } else if (pivotX < 0 && pivotY >= 0) {
                        if (pivotY > getHeight()) {
                            pivotY = getHeight();
                        }
                        pivotX = 0;
                    } else {
                        if (pivotX > getWidth()) {
                            pivotX = getWidth();
                        }
                        if (pivotY > getHeight()) {
                            pivotY = getHeight();
                        }
                    }
                    setPivotX(pivotX);
                    setPivotY(pivotY);
                }
                if (pointerCount == 2) {
                    double newDistance = getPinchDistance(event);
                    //缩放比例
                    double scale = initialPinchDistance == 0 ? 0 : (newDistance - initialPinchDistance);
                    initialPinchDistance = newDistance;
                    // Divides the spacing change by the view width: at scale 1.5 in a 1000 px wide
                    // view, fingers spreading 100 px give 1.6.
                    float sc = (float) (getScaleX() + (scale / getWidth()));
                    // Values strictly between 1 and 5 are applied and anything below 1 snaps to 1;
                    // 5 or more leaves the current scale in place.
                    if (sc > 1 && sc < 5) {
                        setScale(sc);
                    } else if (sc < 1) {
                        setScale(1);
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                mainHandler.removeCallbacksAndMessages(null);
                // Sets the baseline for the first pinch move; this is 0 unless exactly two
                // pointers are down.
                initialPinchDistance = getPinchDistance(event);
                pointerCount++;
                multiTouch = true;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                return true;
            case MotionEvent.ACTION_UP:
                if (!multiTouch) {
                    long eventTime = event.getEventTime();
                    // The 2000 ms tap limit matches the long-press delay posted on ACTION_DOWN.
                    if (eventTime - lastTapTime < 2000) {
                        // Double tap: a layout in mode 2 goes to 3, and any mode other than 0, 1
                        // or 2 goes to 2. Modes 0 and 1 are left alone.
                        if (eventTime - lastClickTime < 300) {
                            if (surfaceClickListener != null) {
                                MultiTextureMotionLayout layout = (MultiTextureMotionLayout) ((androidx.constraintlayout.widget.o00oO0o_2) surfaceClickListener).OoooOOo;
                                int layoutMode = layout.layoutMode;
                                if (layoutMode != 0 && layoutMode != 1) {
                                    layout.applyConstraintsForMode(layoutMode == 2 ? 3 : 2);
                                }
                            }
                        } else {
                            // Single tap: takes the frame at the index in the listener's OoooOOO
                            // field, stores it as the layout's selection, draws the border only on
                            // that frame, then reports it through videoClickListener if one is
                            // set.
                            if (surfaceClickListener != null) {
                                androidx.constraintlayout.widget.o00oO0o_2 clickListener = (androidx.constraintlayout.widget.o00oO0o_2) surfaceClickListener;
                                MultiTextureMotionLayout layout = (MultiTextureMotionLayout) clickListener.OoooOOo;
                                MultiFrameLayout[] frames = layout.frames;
                                MultiFrameLayout selected = frames[clickListener.OoooOOO];
                                layout.currentSelectedFrame = selected;
                                for (MultiFrameLayout frame : frames) {
                                    frame.setSelectedBorder(frame == selected);
                                }
                                FrameLayoutCallback listener = layout.videoClickListener;
                                if (listener != null) {
                                    listener.onLayoutUpdated(selected);
                                }
                            }
                        }
                        // Recorded after both single and double taps, so a third quick tap is
                        // measured against the second.
                        lastClickTime = eventTime;
                    }
                    mainHandler.removeCallbacksAndMessages(null);
                }
                // On release, a scale below 1 is reset to 1 with a centred pivot.
                if (getScaleX() < 1) {
                    setScaleX(1);
                    setScaleY(1);
                    pivotX = getWidth() / 2f;
                    pivotY = getHeight() / 2f;
                    setPivotX(pivotX);
                    setPivotY(pivotY);
                }
                // Clears gesture state so the next ACTION_DOWN starts fresh.
                pointerCount = 0;
                downX = 0;
                downY = 0;
                multiTouch = false;
                return true;
            // A cancel drops pending callbacks but leaves the gesture fields as they were until
            // the next ACTION_DOWN.
            case MotionEvent.ACTION_CANCEL:
                mainHandler.removeCallbacksAndMessages(null);
                return true;
        }
        return true;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
