/*
 * Draws a ring split into coloured arcs, one for each entry of sweeps. Each arc is that fraction
 * of a full turn, painted in the colour at the same index of colors, and the arcs are laid end to
 * end clockwise from twelve o'clock.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayUtils;

public class ColorRingView extends View {
    public float[] sweeps = new float[]{};
    public int[] colors = new int[]{};
    /**
     * Field initialisers run after the View constructor, so getContext() already returns the
     * context here.
     */
    public final float ringStrokeWidth = DisplayUtils.dpToPx(getContext(), 15f);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds;

    public ColorRingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringStrokeWidth);
        bounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int cx = width / 2;
        int cy = height / 2;

        // 自适应尺寸：用实际宽高计算半径
        float radius = Math.min(width, height) / 2f - ringStrokeWidth / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float startAngle = -90f;
        for (int i = 0; i < sweeps.length; i++) {
            paint.setColor(colors[i]);
            float swp = sweeps[i] * 360f;
            canvas.drawArc(bounds, startAngle, swp, false, paint);
            startAngle += swp;
        }
    }
}
