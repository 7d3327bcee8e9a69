// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the tabs that moves (and
// blends its colour) from one title to the next as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ColorEvaluator;
import app.geometry.Bounds;
import app.playcontrol.adapter.ItemsListener;

public class LinePagerIndicator extends View implements ItemsListener {
    /** The line spans the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred on the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float lineHeight;
    private float lineWidth;
    /**
     * Stays 0 in this stub because nothing here sets it. MagicIndicator's LinePagerIndicator sets
     * it through setXOffset.
     */
    private float xOffset;
    private float yOffset;
    private float roundRadius;
    private List<Integer> colors;
    /**
     * Both edges always move linearly in this stub. MagicIndicator's LinePagerIndicator lets
     * callers swap either interpolator through setStartInterpolator and setEndInterpolator.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<Bounds> positions;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    @Override
    public void onItemsLoaded(ArrayList positions) {
        this.positions = positions;
    }

    @Override
    public void onProgress(int position, float offset) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        if (colors != null && !colors.isEmpty()) {
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(ColorEvaluator.blendColors(from, offset, to));
        }
        Bounds current = at(position);
        Bounds next = at(position + 1);
        float left;
        float nextLeft;
        float right;
        float nextRight;
        if (mode == MODE_MATCH_EDGE) {
            left = current.left + xOffset;
            nextLeft = next.left + xOffset;
            right = current.right - xOffset;
            nextRight = next.right - xOffset;
        } else if (mode == MODE_WRAP_CONTENT) {
            left = current.bottom + xOffset;
            nextLeft = next.bottom + xOffset;
            right = current.scrollX - xOffset;
            nextRight = next.scrollX - xOffset;
        } else {
            left = current.left + (current.width() - lineWidth) / 2;
            nextLeft = next.left + (next.width() - lineWidth) / 2;
            right = current.left + (current.width() + lineWidth) / 2;
            nextRight = next.left + (next.width() + lineWidth) / 2;
        }
        lineRect.left = left + (nextLeft - left) * startInterpolator.getInterpolation(offset);
        lineRect.right = right + (nextRight - right) * endInterpolator.getInterpolation(offset);
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    /** The bounds at position; past either end the nearest title's, shifted by whole widths. */
    private Bounds at(int position) {
        if (position >= 0 && position < positions.size()) {
            return positions.get(position);
        }
        Bounds ref = position < 0 ? positions.get(0) : positions.get(positions.size() - 1);
        int steps = position < 0 ? position : position - positions.size() + 1;
        int shift = steps * ref.width();
        Bounds b = new Bounds();
        b.left = ref.left + shift;
        b.top = ref.top;
        b.right = ref.right + shift;
        b.bottom = ref.bottom + shift;
        b.scrollX = ref.scrollX + shift;
        b.scrollY = ref.scrollY;
        b.gravity = ref.gravity;
        return b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public Paint getPaint() {
        return paint;
    }
}
