/*
 * Draws a filled, outlined circle with centered text, surrounded by ripple rings that fade as they
 * approach the view's edge. onMeasure fixes the square size and derives the circle radius, the
 * ring gap and the starting ring phase from it. Each onDraw advances the phase by 3 px, so the
 * rings move only as often as the view is redrawn. The setters change colors, text and sizes for
 * later draws.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.attr.AttrIds;

public class WaveView extends View {

    public final Paint circlePaint;
    public final Paint textPaint;
    public String text;
    public int textColor;
    public int textSize;
    public int fillColor;
    public int lineColor;
    public final int strokeColor;
    public int radius;
    public int gapSize;
    public final int waveCount;
    public int size;
    public int strokeWidth;
    public int wavePhase;
    /**
     * Starts true and is cleared the first time the phase wraps below the circle radius, and
     * nothing sets it back.
     */
    public boolean expanding = true;

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index from the WaveView styleable. Missing text becomes empty so
        // onDraw always has a string to measure.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.velrizo.smarteye.R.styleable.WaveView);
        text = ta.getString(1);
        if (text == null) {
            text = "";
        }
        textColor = ta.getColor(2, 0xff000000);
        textSize = ta.getDimensionPixelSize(3, 50);
        fillColor = ta.getColor(5, 0xffffffff);
        lineColor = ta.getColor(4, 0xff000000);
        // The outline defaults to the fill color, which makes it blend into the fill unless set.
        strokeColor = ta.getColor(0, fillColor);
        ta.recycle();
        float scale = context.getResources().getDisplayMetrics().density;
        // The default side is 400dp rounded to whole pixels, and onMeasure may replace it.
        size = (int) (400 * scale + 0.5f);
        strokeWidth = 4;
        // Number of rings. onMeasure divides the space between the circle and the edge by this
        // count.
        waveCount = 1;

        circlePaint = new Paint();
        // 抗锯齿
        circlePaint.setAntiAlias(true);
        // 画笔样式为圆形
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint();
        // 抗锯齿
        textPaint.setAntiAlias(true);
        // 画笔样式为圆形
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

    }

    public int getFillColor() {
        return fillColor;
    }

    public int getGapSize() {
        return gapSize;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getStrokeWidth() {
        return strokeWidth ;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything after this is drawn relative to the center of the size × size square.
        int center = size / 2;
        canvas.translate(center, center);
        circlePaint.setAlpha(0xff);
        circlePaint.setColor(fillColor);
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0, 0, radius, circlePaint);

        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(strokeColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(0, 0, radius, circlePaint);

        Rect textBound = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBound);
        int textHeight = textBound.height();
        int textWidth = textBound.width();
        // Centers the text using its measured bounds: x moves left by half the width and the
        // baseline drops by half the height.
        canvas.drawText(text, -textWidth / 2, textHeight / 2, textPaint);

        int radiusEx = size / 2;
        wavePhase += 3;
        // The phase runs modulo the outer radius size / 2. When it drops below the circle radius
        // it is pushed out by radius + gap, so the phase never lies inside the circle.
        wavePhase %= radiusEx;
        if (wavePhase < radius) {
            expanding = false;
        }
        wavePhase = wavePhase < radius ? wavePhase + radius + gapSize : wavePhase;
        circlePaint.setColor(lineColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < waveCount; i++) {
            // Ring radii are spaced gapSize apart from the phase and wrap at the outer radius.
            // While still expanding, rings beyond the leading phase are skipped.
            int radius = (wavePhase + i * gapSize) % (size / 2);
            if (expanding && radius > wavePhase) {
                continue;
            }
            if (radius < this.radius) {
                radius += this.radius + gapSize;
            }
            // Opacity falls linearly from 255 at the circle radius to 0 at the outer radius and is
            // clamped at 0. For example, size 800 gives a radius of 200 and an outer radius of
            // 400, so a ring at 300 gets (100 / 200) × 255 = 127.
            int alpha = (int) (((radiusEx - radius) * 1.0 / (radiusEx - this.radius)) * 255);
            if (alpha < 0) {
                alpha = 0;
            }
            circlePaint.setAlpha(alpha);
            canvas.drawCircle(0, 0, radius, circlePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // An exact width sets the side, and an exact height can only shrink it, keeping the view
        // square.
        if (modeWidth == MeasureSpec.EXACTLY) {
            size = sizeWidth;
        }
        if (modeHeight == MeasureSpec.EXACTLY) {
            size = Math.min(size, sizeHeight);
        }
        // For example, side 800 gives radius 200, gapSize (400 − 200) / 1 = 200 and a starting
        // phase of 400, the outer edge.
        radius = size/4;
        gapSize = (size/2-radius)/waveCount;
        wavePhase=radius+gapSize;
        setMeasuredDimension(size, size);
    }

    /**
     * Takes effect at the next redraw, since no invalidate is requested here.
     */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * The next onMeasure overwrites this when it recomputes the gap.
     */
    public void setGapSize(int gapSize) {
        this.gapSize = gapSize;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth =strokeWidth;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // The paint must be updated too, because onDraw reads the text color and size from
        // textPaint rather than from the fields.
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }
}
