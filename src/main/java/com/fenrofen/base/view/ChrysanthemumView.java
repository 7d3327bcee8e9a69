/*
 * Draws a loading spinner of lineCount rounded spokes around the view center, colored along a
 * gradient from toColor toward fromColor, and an endless ValueAnimator cycles which spoke gets
 * which color. The constructor reads the colors and the count from XML attributes. onMeasure fixes
 * a square size and derives spoke length and stroke width, and onDraw rotates the canvas between
 * spokes. The animation runs between startAnimation and stopAnimation, or follows visibility when
 * the autoStart attribute is set.
 */
package com.fenrofen.base.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.attr.AttrIds;

public class ChrysanthemumView extends View {
    public int lineCount;
    public final Paint paint;
    public int viewWidth;
    public int viewHeight;
    public int fromColor;
    public int toColor;
    public final int[] gradientColors;
    public int lineInset;
    public int strokeWidth;
    public ValueAnimator animator;
    /**
     * Animator value, falling from lineCount to 0, that offsets the color index of every spoke.
     */
    public int currentFrame;
    public final boolean autoStart;

    public ChrysanthemumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChrysanthemumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fromColor = Color.parseColor("#99FFFFFF");
        toColor = Color.parseColor("#999B9B9B");
        // lineCount must be positive; zero makes size / lineCount in onMeasure throw
        // ArithmeticException.
        lineCount = 12;

        TypedArray ta = context.obtainStyledAttributes(attrs, com.velrizo.smarteye.R.styleable.ChrysanthemumView);
        // Attribute indices follow the order of com.velrizo.smarteye.R.styleable.ChrysanthemumView.
        fromColor = ta.getColor(3, fromColor);
        toColor = ta.getColor(1, toColor);
        lineCount = ta.getInt(2, lineCount);
        autoStart = ta.getBoolean(0, false);
        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        ArgbEvaluator evaluator = new ArgbEvaluator();
        // With 12 lines, index 0 gets fraction 12/12, which is pure toColor, and index 11 gets
        // 1/12, close to fromColor.
        gradientColors = new int[lineCount];
        for (int i = lineCount; i > 0; i--) {
            gradientColors[lineCount - i] = (int) evaluator.evaluate((float) i / lineCount, fromColor, toColor);
        }
    }

    public final void startAnimation() {
        if (animator == null) {
            // Built once and reused; stopAnimation only cancels, so a later start restarts the
            // same animator. Each 900 ms cycle steps currentFrame linearly from lineCount down to
            // 0 and repeats forever.
            animator = ValueAnimator.ofInt(lineCount, 0);
            animator.setDuration(900);
            animator.setTarget(0);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                currentFrame = (Integer) animation.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    public final void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Stops the rotation and releases the animator.
     */
    @Override
    public final void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference makes the next startAnimation build a new animator.
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The pivot uses viewWidth for both axes, which is the center because onMeasure makes the
        // view square; this first turn puts the first spoke one step from the top.
        canvas.rotate(360F / lineCount, viewWidth / 2, viewWidth / 2);

        for (int i = 0; i < lineCount; i++) {
            // Frames lineCount and 0 give the same pattern; each time currentFrame drops by one,
            // spoke i takes the color spoke i - 1 had, so the gradient appears to travel around.
            int index = (currentFrame + i) % lineCount;
            int color = gradientColors[index];
            paint.setColor(color);
            // Starting half a stroke below the top keeps the round cap inside the view, and each
            // spoke runs lineInset pixels toward the center; size 120 with 12 lines gives a 10 px
            // stroke and spokes from y 5 to 25.
            float y0 = strokeWidth >> 1;
            float y1 = y0 + lineInset;
            canvas.drawLine(viewWidth / 2, y0, viewWidth / 2, y1, paint);
            canvas.rotate(360F / lineCount, viewWidth / 2, viewWidth / 2);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40,
                getContext().getResources().getDisplayMetrics());
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // UNSPECIFIED keeps the 40 dp default, while AT_MOST and EXACTLY take the offered size.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        viewWidth = width;

        int height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40,
                getContext().getResources().getDisplayMetrics());
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        viewHeight = height;

        // The smaller side is used for both, so the spokes fit a square.
        int size = Math.min(viewWidth, viewHeight);
        viewWidth = size;
        viewHeight = size;

        lineInset = size / 6;
        strokeWidth = size / lineCount;
        paint.setStrokeWidth(strokeWidth);

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Visibility drives the animation only when autoStart is set, and any state other than
        // VISIBLE stops it.
        if (autoStart) {
            if (visibility == View.VISIBLE) {
                startAnimation();
            } else {
                stopAnimation();
            }
        }
    }
}
