/*
 * Draws a rounded bar along the bottom of the view that slides and recolors between tab positions
 * while a pager scrolls. onItemsLoaded stores the per-item Bounds list. Each onProgress call takes
 * the bar's edges for the current and next item from the mode, interpolates between them by
 * progress, blends the colors, writes indicatorRect and invalidates; onDraw only paints that
 * rectangle. Setters change fields that onProgress reads, so their effect shows at the next
 * progress call.
 */
package com.fenrofen.scene.view.widget;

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
import app.core.DensityUtils2;
import app.core.PointExtrapolator;
import app.geometry.Bounds;
import app.playcontrol.adapter.ItemsListener;

public class CustomLinePagerIndicator extends View implements ItemsListener {
    public List<Integer> colors;
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();
    public float xOffset;
    public float yOffset;
    public float roundRadius;
    public final Paint paint;
    /**
     * Starts as an all-zero rectangle, so nothing visible is drawn before the first onProgress
     * with loaded positions.
     */
    public final RectF indicatorRect = new RectF();
    public int mode;
    public float lineHeight;
    public float lineWidth;
    public List<Bounds> positions;

    /**
     * Line height and width default to 3 and 10 dp, converted to pixels with DensityUtils2.dpToPx;
     * the paint fills and is anti-aliased.
     */
    public CustomLinePagerIndicator(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = DensityUtils2.dpToPx(context, 3.0);
        lineWidth = DensityUtils2.dpToPx(context, 10.0);
    }

    @Override
    public final void onItemsLoaded(ArrayList locations) {
        this.positions = locations;
    }

    @Override
    public final void onProgress(int currentItem, float progress) {
        // Without loaded positions the call leaves indicatorRect and the paint unchanged and does
        // not invalidate.
        if (positions == null || positions.isEmpty()) {
            return;
        }
        if (colors != null && colors.size() > 0) {
            // Colors cycle by index: with three colors, item 4 uses colors[1] and item 5 uses
            // colors[2], and Math.abs keeps negative indexes in range.
            int currentColor = colors.get(Math.abs(currentItem) % colors.size());
            int nextColor = colors.get(Math.abs(currentItem + 1) % colors.size());
            int color = ColorEvaluator.blendColors(currentColor, progress, nextColor);
            paint.setColor(color);
        }

        Bounds current = PointExtrapolator.extrapolate(currentItem, positions);
        Bounds next = PointExtrapolator.extrapolate(currentItem + 1, positions);

        final float leftX;
        final float nextLeftX;
        final float rightX;
        final float nextRightX;
        // modes 0 and 1 follow the item's bounds, any other mode centers a line of lineWidth
        if (mode == 0) {
            leftX = current.left + xOffset;
            nextLeftX = next.left + xOffset;
            rightX = current.right - xOffset;
            nextRightX = next.right - xOffset;
        } else if (mode == 1) {
            // Mode 1 takes the left edge from Bounds.bottom and the right edge from
            // Bounds.scrollX, each inset by xOffset.
            leftX = current.bottom + xOffset;
            nextLeftX = next.bottom + xOffset;
            rightX = current.scrollX - xOffset;
            nextRightX = next.scrollX - xOffset;
        } else {
            // Centers a line of lineWidth in the item, shifted left by xOffset/2: left 100, width
            // 80, lineWidth 30 and xOffset 10 give left 120 and right 150.
            leftX = current.left + (current.width() - xOffset - lineWidth) / 2;
            nextLeftX = next.left + (next.width() - xOffset - lineWidth) / 2;
            rightX = current.left + (current.width() - xOffset + lineWidth) / 2;
            nextRightX = next.left + (next.width() - xOffset + lineWidth) / 2;
        }

        // The two edges use separate interpolators so they can move at different rates; with
        // linear interpolators and progress 0.5, a left edge going from 120 to 200 sits at 160.
        indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(progress);
        indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(progress);
        // The bar sits yOffset above the bottom edge: height 100, lineHeight 6 and yOffset 2 give
        // top 92 and bottom 98.
        indicatorRect.top = getHeight() - lineHeight - yOffset;
        indicatorRect.bottom = getHeight() - yOffset;

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRoundRect(indicatorRect, roundRadius, roundRadius, paint);
    }

    public void setColors(Integer... colors) {
        // Stored as a fixed-size list backed by the argument array; an empty call leaves an empty
        // list, which onProgress skips, so the previous paint color stays.
        this.colors = Arrays.asList(colors);
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        // A null interpolator is replaced with a linear one so onProgress can always call
        // getInterpolation.
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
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

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getMode() {
        return mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMode(int mode) {
        // Only 0, 1 and 2 are accepted; 2 takes the centered-line branch of onProgress.
        if (mode == 2 || mode == 0 || mode == 1) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }
}
