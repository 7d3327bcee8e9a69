package com.fenrofen.base.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.guide.IntCallback;
import app.guide.ProgressAnimatorListener;

/**
 * A bar of positions (a volume level, for example) with a marker on the chosen one. A tap moves
 * the marker there with a short animation and then tells the listener the new position. The
 * number of positions is the layout's app:indicatorCount, 5 when not given.
 */
public class IndicatorView extends View {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    /** Whether the marker colour changes while it moves. */
    public boolean animateColor;
    /** Whether each position has its own marker colour, from indicatorColors. */
    public boolean useIndicatorColors;
    public int[] indicatorColors;
    public int currentColor = Color.parseColor("#3FC199");
    public int selectedIndex;

    private final int count;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float markerX = -1;
    private IntCallback listener;
    private ValueAnimator moveAnimator;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        count = attrs == null ? 5 : Math.max(2, attrs.getAttributeIntValue(RES_AUTO, "indicatorCount", 5));
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setOnIndicatorChangeListener(IntCallback listener) {
        this.listener = listener;
    }

    /** Puts the marker on position pos (from 0) without animation or telling the listener. */
    public void setIndicatorPos(int pos) {
        selectedIndex = Math.max(0, Math.min(pos, count - 1));
        if (useIndicatorColors && indicatorColors != null && selectedIndex < indicatorColors.length) {
            currentColor = indicatorColors[selectedIndex];
        }
        markerX = -1;
        invalidate();
    }

    /** The move has ended: the listener learns the chosen position. */
    public void onAnimationFinished() {
        if (listener != null) {
            listener.onIndexChanged(selectedIndex);
        }
    }

    private float positionX(int index) {
        float radius = getHeight() / 2f;
        float usable = getWidth() - 2 * radius;
        return radius + usable * index / (count - 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float radius = getHeight() / 2f;
            float step = (getWidth() - 2 * radius) / (count - 1);
            int index = Math.round((event.getX() - radius) / step);
            index = Math.max(0, Math.min(index, count - 1));
            if (index != selectedIndex) {
                moveTo(index);
            }
        }
        return true;
    }

    private void moveTo(int index) {
        if (moveAnimator != null) {
            moveAnimator.removeAllListeners();
            moveAnimator.cancel();
        }
        float from = markerX >= 0 ? markerX : positionX(selectedIndex);
        selectedIndex = index;
        ValueAnimator animator = ValueAnimator.ofFloat(from, positionX(index));
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            markerX = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new ProgressAnimatorListener(this, 1));
        animator.start();
        moveAnimator = animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        float centerY = getHeight() / 2f;
        trackPaint.setStrokeWidth(radius / 2);
        canvas.drawLine(radius, centerY, getWidth() - radius, centerY, trackPaint);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(positionX(i), centerY, radius / 3, trackPaint);
        }
        markerPaint.setColor(currentColor);
        float x = markerX >= 0 ? markerX : positionX(selectedIndex);
        canvas.drawCircle(x, centerY, radius * 0.8f, markerPaint);
    }
}
