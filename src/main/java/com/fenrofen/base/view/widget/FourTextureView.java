/*
 * A view that adds a drawn selection border, optional rounded corners and, in mode 1 only, its own
 * touch handling for tap, long press, drag-to-pan and two-finger zoom. onTouchEvent keeps gesture
 * state in fields between events: ACTION_DOWN records the start point and time and posts a
 * LongPressRunnable 2000ms later on the main-thread handler, while moving past 20px or adding a
 * second finger cancels it. ACTION_UP reports a tap through the click listener only when neither
 * happened and under 2000ms passed. Dragging moves the pivot inside the view's bounds and pinching
 * changes the scale within 1 to 5.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.ppsplayer.TextureVideoViewOutlineProvider;

public class FourTextureView extends PPSGLSurfaceView {
    /**
     * Only mode 1 turns on the custom touch handling, and only mode 2 rounds the corners.
     */
    public int mode = 0;
    /**
     * Corner radius in pixels shared by the outline clip and the border; 0 draws a square border.
     */
    public float surfaceRadius;
    /**
     * Fingers counted since ACTION_DOWN; zoom steps happen only while this equals 2.
     */
    public int pointerCount = 0;
    /**
     * Finger distance at the previous zoom step, updated on every move; 0 means no baseline, so
     * the next step adds nothing.
     */
    public double initialPinchDistance = 0.0;
    /**
     * Start point, used for the 20px drag threshold.
     */
    public double downX = 0.0;
    public double downY = 0.0;
    /**
     * Previous move position, used for the per-event pan delta.
     */
    public double lastX = 0.0;
    public double lastY = 0.0;
    public PairTextureView.OnSurfaceViewClickListener clickListener;

    public long downTime;
    /**
     * Set when a second finger lands; blocks the tap until ACTION_UP or ACTION_CANCEL clears it.
     */
    public boolean pinching;
    public boolean dragged;

    /**
     * Only setScale checks this; ACTION_UP still resets a scale below 1 directly.
     */
    public boolean touchEnabled = true;

    public boolean borderVisible = false;
    public final RectF borderRect = new RectF();
    public final Paint borderPaint;
    public final float strokeWidth;

    /**
     * removeCallbacksAndMessages(null) on this handler clears everything it has posted, including
     * the pending long press.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FourTextureView(Context context, AttributeSet attrs) {
        // call super constructor
        super(context, attrs);

        // Clears the will-not-draw flag so the view takes part in drawing and dispatchDraw can
        // paint the border.
        setWillNotDraw(false);

        // Init border
        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#14BEB4"));
        borderPaint.setStyle(Paint.Style.STROKE);
        // 2dp rounded to the nearest pixel; e.g. density 2.75 gives (int)(5.5 + 0.5) = 6px.
        strokeWidth = (int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setAntiAlias(true);
    }

    public int getMode() {
        return mode;
    }

    public void setScale(float scale) {
        if (!touchEnabled) {
            return;
        }
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setTouchEnable(boolean enable) {
        touchEnabled = enable;
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 2) {
            // 8dp rounded to the nearest pixel; e.g. 24px at density 3. Every other mode sets the
            // radius back to 0.
            setSurfaceRadius((int) (8 * getContext().getResources().getDisplayMetrics().density + 0.5f));
        } else {
            setSurfaceRadius(0);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (!borderVisible) {
            return;
        }

        // Half a stroke is inset on each side so the whole stroke stays inside the view; e.g. a
        // 6px stroke on a 300px wide view gives a rect from 3 to 297.
        float offset = strokeWidth / 2.0f;
        float right = getWidth() - offset;
        float bottom = getHeight() - offset;

        borderRect.set(offset, offset, right, bottom);

        if (surfaceRadius > 0) {
            canvas.drawRoundRect(borderRect, surfaceRadius, surfaceRadius, borderPaint);
        } else {
            canvas.drawRect(borderRect, borderPaint);
        }
    }

    public void setShowBorder(boolean showBorder) {
        borderVisible = showBorder;
        postInvalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Outside mode 1 the superclass handles touches unchanged.
        if (mode != 1) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                pointerCount = 1;
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                lastY = downY;
                downTime = event.getDownTime();
                // A long press fires only if nothing cancels this within 2000ms.
                mainHandler.postDelayed(new LongPressRunnable(this, 1), 2000L);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:// 有第二个手指按下
                // A second finger cancels the long press and takes the baseline distance for
                // zooming.
                mainHandler.removeCallbacksAndMessages(null);
                initialPinchDistance = calculatePointerDistance(event);
                pointerCount++;
                pinching = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving more than 20px from the down point counts as a drag; e.g. 15px across and
                // 16px down is about 21.9px.
                if (Math.sqrt((event.getX() - downX) * (event.getX() - downX) + (event.getY() - downY) * (event.getY() - downY)) > 20) {
                    dragged = true;
                    mainHandler.removeCallbacksAndMessages(null);
                }

                // Delta is previous minus current, so the pivot moves against the finger; e.g. a
                // 10px move right lowers pivotX by 10.
                float translateX = (float) (lastX - event.getX());
                float translateY = (float) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();

                if (event.getPointerId(event.getActionIndex()) == 0) {
                    float pivotX = getPivotX() + translateX;
                    float pivotY = getPivotY() + translateY;
                    // Clamps the pivot into 0 to width and 0 to height.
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
                    double currentPinchDistance = calculatePointerDistance(event);
                    double difference = initialPinchDistance == 0 ? 0 : currentPinchDistance - initialPinchDistance;
                    initialPinchDistance = currentPinchDistance;
                    // The change in finger distance is scaled by the view width; e.g. a 50px
                    // spread on a 1000px wide view adds 0.05.
                    float scale = (float) (getScaleX() + difference / getWidth());
                    // Scales strictly between 1 and 5 are applied; below 1 snaps back to 1, and 5
                    // or more leaves the scale unchanged.
                    if (scale > 1 && scale < 5) {
                        setScale(scale);
                        return true;
                    } else if (scale < 1) {
                        setScale(1);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap needs no drag, no second finger and a release under 2000ms after the down.
                if (!pinching && !dragged) {
                    if (event.getEventTime() - downTime < 2000) {
                        clickListener.onFullClick();
                    }
                    mainHandler.removeCallbacksAndMessages(null);
                }
                // A scale below 1 is reset to 1 with the pivot back at the centre.
                if (getScaleX() < 1) {
                    setScaleX(1);
                    setScaleY(1);
                    float x = getWidth() / 2f;
                    float y = getHeight() / 2f;
                    setPivotX(x);
                    setPivotY(y);
                }

                pointerCount = 0;
                downX = 0;
                downY = 0;
                pinching = false;
                dragged = false;

                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers drops the count below 2, which stops zooming, while
                // pinching stays set until ACTION_UP.
                pointerCount--;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancels the pending long press and clears gesture state without reporting a tap.
                mainHandler.removeCallbacksAndMessages(null);
                pointerCount = 0;
                pinching = false;
                dragged = false;
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns 0 unless exactly two pointers are down; a zero start distance is treated as having
     * no pinch baseline yet.
     */
    public static double calculatePointerDistance(MotionEvent event) {
        double distance = 0;
        if (event.getPointerCount() == 2) {
            float xForTwoPoint = event.getX(0) - event.getX(1);
            float yForTwoPoint = event.getY(0) - event.getY(1);
            // E.g. fingers at (0,0) and (30,40) give 50.
            distance = Math.sqrt(xForTwoPoint * xForTwoPoint + yForTwoPoint * yForTwoPoint);
        }
        return distance;
    }

    public void setSurfaceRadius(float surfaceRadius) {
        this.surfaceRadius = surfaceRadius;
        // Installs an outline provider built from the radius and clips drawing to that outline, so
        // the content matches the border's corners.
        setOutlineProvider(new TextureVideoViewOutlineProvider(surfaceRadius));
        setClipToOutline(true);
    }

    public void setOnSurfaceViewClickListener(PairTextureView.OnSurfaceViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
