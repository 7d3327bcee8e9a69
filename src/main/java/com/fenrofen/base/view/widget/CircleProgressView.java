/*
 * Draws a semicircular gauge on the top half of a circle centred on the view's bottom edge, and
 * lets a drag pick one of seven steps. onDraw paints a background arc, a gradient progress arc
 * whose sweep is sweepAngle, tick dashes and a level label near the bottom. While the finger
 * moves, onTouchEvent turns the touch point into an angle about the bottom centre and maps it to a
 * step from 1 to 7. It then calls setPosition, which picks a low, medium or high label and
 * animates progress towards step × 100 / 7.
 */
package com.fenrofen.base.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;

import app.attr.AttrIds;
import app.core.DisplayUtils;

public class CircleProgressView extends View {

    public final float strokeWidth;

    public int position;

    public float sweepAngle;

    /**
     * onDraw draws tickCount - 1 dashes spaced 180 / tickCount degrees apart and leaves both ends
     * bare; the default of 24 gives 23 dashes 7.5 degrees apart.
     */
    public final int tickCount;

    public float progress;

    public int touchStartX;

    public String label;

    /**
     * Holds the start colour and then the end colour twice, used with stops 0, 0.5 and 1, so the
     * sweep gradient reaches the end colour halfway round the circle and keeps it.
     */
    public final int[] colors;

    public final Paint arcPaint;

    /**
     * Used as the width in pixels whenever the width spec is not EXACTLY; half of it is the
     * fallback height.
     */
    public final int defaultSize;

    public final String[] levelNames;

    public final Paint textPaint;

    public final Rect textBounds;

    public final Paint progressPaint;

    public final RectF bounds;

    public final Paint tickPaint;

    public CircleProgressView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.defaultSize = 800;
        this.touchStartX = 0;
        this.position = 0;

        // 读取属性
        TypedArray a = context.obtainStyledAttributes(attrs, com.velrizo.smarteye.R.styleable.CircleProgressView, i, 0);

        this.strokeWidth = a.getDimension(0, DisplayUtils.dpToPxTypedValue(context, 8.0f));
        this.tickCount = a.getInteger(6, 24);
        int startColor = a.getColor(7, Color.parseColor("#3FC199"));
        int endColor = a.getColor(1, Color.parseColor("#3294C1"));
        this.colors = new int[]{startColor, endColor, endColor};
        this.label = a.getString(3);
        int textColor = a.getColor(2, Color.parseColor("#4F5F6F"));
        float textSize = a.getDimension(5, 160.0f);
        float textSize2 = a.getDimension(4, 64.0f);
        a.recycle();

        // 初始化画笔
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(-3355444); // light gray
        this.arcPaint = paint;

        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(strokeWidth);
        this.progressPaint = paint2;

        this.bounds = new RectF();

        Paint paint3 = new Paint(1);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setColor(-1);
        paint3.setStrokeWidth(DisplayUtils.dpToPxTypedValue(context, 2.0f));
        this.tickPaint = paint3;

        Paint paint4 = new Paint(1);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setColor(textColor);
        paint4.setTextSize(textSize);

        Paint paint5 = new Paint(1);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setColor(textColor);
        paint5.setTextSize(textSize2);
        // Only this paint, with text size attribute 4 (default 64px), is kept for drawing the
        // label.
        this.textPaint = paint5;

        this.textBounds = new Rect();
        this.levelNames = new String[]{context.getString(R.string.device_setting_motion_low), context.getString(R.string.device_setting_motion_medium), context.getString(R.string.device_setting_motion_high)};
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 用实际宽高计算弧的外框
        float strokeWidth = this.strokeWidth;
        // The half-stroke insets keep the stroke inside the view. Putting the bottom at twice the
        // height makes the oval twice as tall as the view, so its centre lies on the bottom edge
        // and only its top half shows: 800x400 with a 24px stroke gives bounds 12,12,788,788, a
        // circle around (400,400).
        float left = strokeWidth / 2f;
        float top = strokeWidth / 2f;
        float right = getWidth() - left;
        float bottom = getHeight() * 2 - top;
        bounds.set(left, top, right, bottom);
        // 灰色背景弧
        float startAngle = 180;
        // Canvas angles run clockwise from three o'clock, so a start of 180 and a sweep of 180 go
        // from the left end over the top to the right end.
        canvas.drawArc(bounds, startAngle, 180, false, arcPaint);

        // 线性渐变（未使用）
        Shader shader = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), colors, null, Shader.TileMode.CLAMP);
        // 扫描渐变
        Matrix matrix = new Matrix();
        // The gradient centre (w/2, w/2) matches the arc centre only when the height is half the
        // width, as with the 800x400 default. Rotating by 180 moves the gradient's start to the
        // left end, so the visible upper half runs from the start colour to the end colour.
        matrix.setRotate(180, getWidth() / 2, getWidth() / 2);
        Shader shader2 = new SweepGradient(getWidth() / 2, getWidth() / 2, colors, new float[]{0, 0.5f, 1});
        shader2.setLocalMatrix(matrix);
        this.progressPaint.setShader(shader2);
        canvas.drawArc(bounds, startAngle, this.sweepAngle, false, this.progressPaint);

        int save = canvas.save();
        for (int i = 0; i < this.tickCount - 1; i++) {
            // Rotations add up about the bottom centre, so dash i sits (i+1)·180/tickCount degrees
            // from the left end. The line from x 0 to strokeWidth on the bottom edge covers the
            // stroke band at that end.
            canvas.rotate(180.0f / this.tickCount, getWidth() / 2f, getHeight());
            canvas.drawLine(0f, getHeight(), strokeWidth, getHeight(), tickPaint);
        }
        canvas.restoreToCount(save);
        String str = this.label;
        // label comes from an optional attribute; if unset and setPosition has not been called,
        // str is null here and no text is drawn.
        if (str == null) {
            return;
        }
        this.textPaint.getTextBounds(str, 0, str.length(), this.textBounds);

        float centerX = getWidth() / 2f - this.textBounds.width() / 2f - 5.0f;

        float centerY = getHeight() - 10;

        canvas.drawText(this.label, centerX, centerY, this.textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int realWidth;

        int realHeight;

        // AT_MOST and UNSPECIFIED both ignore the given size, and each side falls back to 800 or
        // 400 on its own.
        if (widthMode == MeasureSpec.EXACTLY) {

            realWidth = widthSize;

        } else {

            realWidth = defaultSize;

        }

        if (heightMode == MeasureSpec.EXACTLY) {

            realHeight = heightSize;

        } else {

            realHeight = defaultSize / 2;

        }
        setMeasuredDimension(realWidth, realHeight);

    }

    public void setChangeListener(CalendarTagProvider calendarTagProvider) {
    }

    public void setDismissListener(CalendarEventSource calendarEventSource) {
    }

    /*
    触摸处理：滑动时按角度切换档位
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                touchStartX = (int) event.getX();
                int touchStartY = (int) event.getY();
                return true;

            case MotionEvent.ACTION_MOVE:
                if (y >= 0 && y <= getHeight()) {
                    Log.i("tag", "--->移动：" + x + "--:" + y);
                    // px is mirrored so that the angle counts from the left end: (100,300) in an
                    // 800x400 view gives px 300, py 100 and about 18.4 degrees. Right of centre,
                    // px is negative, so atan is negative and adding 180 brings it into 90–180.
                    double px = getWidth() / 2d - x;
                    double py = getHeight() - y;
                    double angle1 = Math.toDegrees(Math.atan((py / px)));
                    if (angle1 < 0) {
                        angle1 += 180;
                    }
                    Log.i("tag", "--->移动角度：" + angle1);
                    // Checks the seven bands of 180/7 (about 25.7) degrees from the top band down:
                    // 18.4 degrees matches only i=0, giving step 1, and 90 degrees gives step 4.
                    // An angle of 0, or NaN at the exact bottom centre, matches no band and leaves
                    // the step unchanged.
                    for (int i = 6; i >= 0; i--) {
                        if (angle1 > (i) * (180 / 7d)) {
                            // setPosition runs only when the band changes, so moving within one
                            // band starts no new animation.
                            if (position != i + 1) {
                                Log.i("tag", "--->移动增加：" + "");
                                position = i + 1;
                                setPosition(position);

                            }
                            break;
                        }

                    }
                    return true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                int touchEndX = (int) event.getX();
                int touchEndY = (int) event.getY();
                Log.i("tag", "view-startX：" + touchStartX + "--endX:" + touchEndX);
                return true;
            default:
                return true;
        }
    }


    /**
     * Steps 0–2 get the low name, 3–4 medium and 5–7 high; any other value keeps the old label but
     * still sets position and progress.
     */
    public void setPosition(int index) {
        switch (index) {
            case 0:
            case 1:
            case 2:
                label = levelNames[0];
                break;
            case 3:
            case 4:
                label = levelNames[1];
                break;
            case 5:
            case 6:
            case 7:
                label = levelNames[2];
                break;
        }
        position = index;
        float v = position * 100f / 7;
        setProgress(v);
    }

    public void setProgress(float f) {
        Log.e("--> ", f + "");
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.progress, f);
        // Uses 5 ms per progress unit: going from 0 to 57.14 lasts 285 ms, and equal values give
        // an animation of zero length.
        ofFloat.setDuration((long) (Math.abs(this.progress - f) * 5.0f));
        ofFloat.addUpdateListener(new com.google.android.material.appbar.CircleProgressUpdateListener(this, 4));
        ofFloat.start();
    }
}
