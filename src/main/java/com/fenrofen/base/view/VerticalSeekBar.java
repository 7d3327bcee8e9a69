/*
 * Vertical slider whose thumb position stands for a progress of 0 to 100, with 0 at the bottom and
 * 100 at the top. Styled attributes set the thumb radius, the colors, whether dragging is allowed,
 * and an optional drawable that replaces the circle. onTouchEvent turns the touch Y into progress
 * and passes it to onActionProgress, which clamps it. On move and up, onActionProgress converts it
 * into a scale value for the callback of the ScaleRulePop behind the listener; move also stores
 * the progress and redraws. onDraw recomputes the thumb geometry from progress on every frame.
 */
package com.fenrofen.base.view;

import app.dispatch.ActionDispatcher;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;

import app.attr.AttrIds;

import app.guide.Marker;

public class VerticalSeekBar extends View {
    public final Paint paint = new Paint();
    /**
     * Must be an ActionDispatcher whose target is a ScaleRulePop, because onActionProgress casts
     * it to both.
     */
    public Marker slideListener;
    public float centerX;
    public float thumbY;
    public float viewHeight;
    /**
     * Thumb radius: half the view width, startOffset when that is non-zero, or the drawable's
     * scaled height when a drawable is set.
     */
    public float radius;
    /**
     * Progress from 0 to 100; touch input can leave it outside this range until the next move
     * clamps it.
     */
    public float progress;
    //---------attr
    public int startOffset = 0;
    public int verticalColor = 0xff888888;
    public int circleColor = 0xff000000;
    public final int[] gradientColors = {0, 0, 0};
    public final int[] grayColors = {0xff888888, 0xff888888, 0xff888888};
    public int drawableRes = 0;
    public boolean dragable = true;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices follow AttrIds.styleableSet23: 0 circle color, 1 start offset, 2
        // dragable, 3 drawable, 4 vertical color.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.styleableSet23, defStyleAttr, 0);
        startOffset = array.getDimensionPixelSize(1, 0);
        circleColor = array.getColor(0, 0xff888888);
        dragable = array.getBoolean(2, true);
        verticalColor = array.getColor(4, 0xff888888);
        drawableRes = array.getResourceId(3, 0);
        array.recycle();
        // Goes through the setters so setVertical_color also fills both color arrays.
        setCircle_color(circleColor);
        setVertical_color(verticalColor);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the default measurement; the following call stores the same width and height
        // again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(),
                getMeasuredHeight());

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Without a drawable the thumb is a filled circle; otherwise the drawable is stretched to
        // the view width.
        if (drawableRes == 0) {
            if (startOffset == 0) {
                radius = width / 2.0f;
            } else {
                radius = startOffset;
            }

            viewHeight = height;
            centerX = width / 2.0f;
            // Height 400 and progress 25 give thumbY = 0.75 * 400 = 300, measured from the top.
            thumbY = (float) (1 - 0.01 * progress) * viewHeight;
        } else {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.outWidth = getMeasuredWidth();
            Resources r = getResources();
            Bitmap slideBitmap = BitmapFactory.decodeResource(r, drawableRes, o);
            int slideHeight = slideBitmap.getHeight();
            int slideWidth = slideBitmap.getWidth();
            // Drawable height scaled to the view width with its aspect kept: a 60x30 image in a
            // 120 px wide view gives 60.
            int slideHeight2 = getMeasuredWidth() * slideHeight / slideWidth;
            if (startOffset == 0) {
                radius = slideHeight2;
            } else {
                radius = slideHeight2;
            }
            viewHeight = height;
            centerX = width / 2.0f;
            thumbY = (float) (1 - 0.01 * progress) * viewHeight;
        }
        Paint paint = new Paint();
        // Keeps the thumb inside the view: with height 400 and radius 20, thumbY stays between 20
        // and 380.
        if (thumbY < radius) {
            thumbY = radius;
        }
        if (thumbY > viewHeight - radius) {
            thumbY = viewHeight - radius;
        }
        // --- draw circle
        paint.setAntiAlias(true);
        // ---fill circle ---
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        if (drawableRes == 0) {
            canvas.drawCircle(centerX, thumbY, radius, paint);
        } else {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.outWidth = getMeasuredWidth();
            Resources r = getResources();
            Bitmap slideBitmap = BitmapFactory.decodeResource(r, drawableRes, o);
            int slideHeight = slideBitmap.getHeight();
            int slideWidth = slideBitmap.getWidth();
            int slideHeight2 = getMeasuredWidth() * slideHeight / slideWidth;
            // The destination spans the full width and is centered on thumbY with the scaled
            // drawable height.
            Rect dstRect = new Rect(0, (int) (thumbY - (slideHeight2 / 2)),
                    getMeasuredWidth(), (int) (thumbY + (slideHeight2 / 2)));
            canvas.drawBitmap(slideBitmap, null, dstRect, null);
        }
        this.paint.reset();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!dragable) {
            // When dragging is off, the event is still consumed so nothing below the slider
            // reacts.
            return true;
        }
        thumbY = event.getY();
        // Inverse of the draw mapping: y=100 in a 400 px view gives progress 75. A finger outside
        // the view gives values below 0 or above 100.
        progress = 100 * ((viewHeight - thumbY) / viewHeight);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onActionProgress(0, progress);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionProgress(2, progress);
                break;
            case MotionEvent.ACTION_UP:
                onActionProgress(1, progress);
                break;
        }
        return true;
    }

    // ------------sensitive listener
    public final void onActionProgress(int what, float progress) {
        // Clamps only the local copy; the field takes the clamped value on move, through
        // setProgress.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        switch (what) {
            case 0:
                invalidate();
                break;
            case 1:

                if (slideListener != null) {
                    ActionDispatcher slideListenerPlus = (ActionDispatcher) slideListener;
                    ScaleRulePop scaleRulePop = (ScaleRulePop) slideListenerPlus.getTarget();
                    ScaleRuleCallback onScaleRuleCallback = scaleRulePop.callback;
                    if (onScaleRuleCallback != null) {
                        // Piecewise linear mapping that meets at 1280 when progress is 80:
                        // progress 0 gives -275, 40 gives 502, and 100 gives 9600. Up uses <= and
                        // move uses <, but both branches yield 1280 at exactly 80.
                        if (progress <= 80.0f) {
                            onScaleRuleCallback.onScaleChanged((int) ((80.0f - progress) * -1555 / 80.0f + 1280.0f));
                        } else {
                            onScaleRuleCallback.onScaleChanged((int) ((progress - 80.0f) * 8320 / 20.0f + 1280.0f));
                        }
                    }
                }
                break;
            case 2:

                if (slideListener != null) {
                    ActionDispatcher slideListenerPlus = (ActionDispatcher) slideListener;
                    ScaleRulePop scaleRulePop = (ScaleRulePop) slideListenerPlus.getTarget();
                    ScaleRuleCallback onScaleRuleCallback = scaleRulePop.callback;
                    if (onScaleRuleCallback != null) {
                        if (progress < 80.0f) {
                            onScaleRuleCallback.onScaleChanged((int) ((80.0f - progress) * -1555 / 80.0f + 1280.0f));
                        } else {
                            onScaleRuleCallback.onScaleChanged((int) ((progress - 80.0f) * 8320 / 20.0f + 1280.0f));
                        }
                    }
                }
                // Only move stores the progress; down and up merely redraw.
                setProgress(progress);
                invalidate();
                break;
        }
    }

    // -------set sensitive listener
    public void setOnSlideChangeListener(
            Marker OnSlideChangeListener) {
        this.slideListener = OnSlideChangeListener;
    }

    //------set progress
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    // ------- set color
    public void setVertical_color(int vertical_color) {
        // The same color goes into every slot of both color arrays.
        this.verticalColor = vertical_color;
        int[] intArray = gradientColors;
        intArray[0] = vertical_color;
        int[] intArray2 = gradientColors;
        intArray2[1] = vertical_color;

        int[] intArray3 = gradientColors;
        intArray3[2] = vertical_color;

        int[] intArray5 = grayColors;
        intArray5[0] = vertical_color;

        int[] intArray6 = grayColors;
        intArray6[1] = vertical_color;

        int[] intArray7 = grayColors;
        intArray7[2] = vertical_color;

        invalidate();
    }

    public void setCircle_color(int circle_color) {
        this.circleColor = circle_color;
        invalidate();
    }

    //----------------set can drag
    public void setDragable(boolean dragable) {
        // Redraws immediately, although dragging only affects how touches are handled.
        this.dragable = dragable;
        invalidate();
    }

}
