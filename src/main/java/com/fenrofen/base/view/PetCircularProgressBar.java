/*
 * Draws a circular progress indicator: a full background ring with a rounded progress arc on top,
 * starting at 12 o'clock and running clockwise. The stroke width comes from the first styleable
 * attribute, defaulting to 20 px, and both colors from resources. The ring is inset by one stroke
 * width from the half-width, and progress is read against a fixed maximum of 100.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrizo.smarteye.R;

import app.attr.AttrIds;

public class PetCircularProgressBar extends View {
    public float strokeWidth;
    public final int backgroundColor;
    public final Paint backgroundPaint;
    public final int progressColor;
    public final Paint progressPaint;
    public final RectF arcRect;
    public int progress;
    public final int maxProgress;
    public int centerX, centerY;

    // 构造方法
    public PetCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxProgress = 100;
        // 从属性中获取线条宽度
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                com.velrizo.smarteye.R.styleable.PetCircularProgressBar,
                0, 0);
        // Index 0 of the PetCircularProgressBar styleable; the value is in pixels.
        strokeWidth = ta.getDimension(0, 20);
        ta.recycle();

        // 设置背景和进度条颜色
        backgroundColor = getContext().getColor(R.color.progressbsr_bg);
        progressColor = getContext().getColor(R.color.progressbsr_rc);

        // 初始化绘制用的对象
        arcRect = new RectF();

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        // 设置进度条两端为圆角
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // 绘制背景圆
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Radius shrinks by one full stroke width, keeping the stroke inside the view
        // horizontally.
        int radius = centerX - (int) strokeWidth;
        RectF rectf = new RectF();
        rectf.left = centerX - radius;
        rectf.top = centerY - radius;
        rectf.right = centerX - radius + radius * 2;
        rectf.bottom = centerY - radius + radius * 2;
        canvas.drawArc(rectf, 0, 360, false, backgroundPaint);

        // 绘制进度条
        arcRect.left = centerX - radius;
        arcRect.top = centerY - radius;
        arcRect.right = centerX - radius + radius * 2;
        arcRect.bottom = centerY - radius + radius * 2;
        // Example: progress 25 gives 25 / 100 * 360 = 90 degrees, a quarter ring.
        float sweepAngle = (progress / (float) maxProgress) * 360;
        canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);
    }

    public void setProgress(int progress) {
        // Only negative values are rejected; the value is not limited to maxProgress.
        if (progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setprogressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Updates the radius inset and the progress stroke only; the background paint keeps its
     * original width.
     */
    public void setmStrokeWidthScale(float strokeWidthSize) {
        if (strokeWidthSize > 0) {
            strokeWidth = strokeWidthSize;
            progressPaint.setStrokeWidth(strokeWidthSize);
            invalidate();
        }
    }
}
