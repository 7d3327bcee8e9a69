// Stand-in for MPAndroidChart's LineChartRenderer: draws a line chart's sets, each as straight
// segments, cubic curves or horizontal curves through its points turned into pixels (up to the
// animator's phases), the area under it filled when the set asks, circles at the points, and the
// highlighted point's lines. A line chart draws its data through its renderer (its own, or one
// set with setRenderer); subclasses may draw a set or the highlight lines their own way.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    protected final LineDataProvider chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    /** The lines' paint (a stroke). */
    protected final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The highlight lines' paint (a stroke). */
    protected final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The circles' paint. */
    protected final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The paint of the areas under the lines. */
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The canvas that drawData draws the sets on; the curve methods, which take none, draw on it. */
    protected Canvas bitmapCanvas;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        renderPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setColor(Color.rgb(255, 187, 115));
        circlePaint.setStyle(Paint.Style.FILL);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** Draws every set that has entries, each through drawDataSet. */
    public void drawData(Canvas canvas) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        bitmapCanvas = canvas;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
    }

    /** Draws the set's line in its colour and width: mode 3 cubic curves, 4 horizontal curves, any
     *  other straight segments. */
    protected void drawDataSet(Canvas canvas, LineDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) {
            return;
        }
        renderPaint.setStrokeWidth(dataSet.getLineWidth());
        renderPaint.setPathEffect(null);
        if (dataSet.OooOoo == 3) {
            drawCubicBezier(dataSet);
        } else if (dataSet.OooOoo == 4) {
            drawHorizontalBezier(dataSet);
        } else {
            drawLinear(canvas, dataSet);
        }
        renderPaint.setPathEffect(null);
    }

    /** The set's line as smooth cubic curves through its points, on bitmapCanvas. */
    protected void drawCubicBezier(LineDataSet dataSet) {
        drawLine(bitmapCanvas, dataSet, 3);
    }

    /** The set's line as curves that leave and reach each point level, on bitmapCanvas. */
    protected void drawHorizontalBezier(LineDataSet dataSet) {
        drawLine(bitmapCanvas, dataSet, 4);
    }

    /** The set's line as straight segments between its points. */
    protected void drawLinear(Canvas canvas, LineDataSet dataSet) {
        drawLine(canvas, dataSet, 1);
    }

    /** The pixels of the set's points that the animator's x phase shows, y scaled by its y phase. */
    protected float[][] pixelPoints(LineDataSet dataSet) {
        int shown = (int) Math.ceil(dataSet.getEntryCount() * animator.getPhaseX());
        float[][] points = new float[shown][];
        for (int i = 0; i < shown; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            float[] p = {e.getX(), e.getY() * animator.getPhaseY()};
            chart.getTransformer(dataSet.getAxisDependency()).OooOO0(p);
            points[i] = p;
        }
        return points;
    }

    private void drawLine(Canvas canvas, LineDataSet dataSet, int mode) {
        if (canvas == null) {
            return;
        }
        float[][] points = pixelPoints(dataSet);
        if (points.length == 0) {
            return;
        }
        Path path = new Path();
        float intensity = 0.2f;
        for (int i = 0; i < points.length; i++) {
            float[] cur = points[i];
            if (i == 0) {
                path.moveTo(cur[0], cur[1]);
                continue;
            }
            float[] prev = points[i - 1];
            if (mode == 3) {
                float[] before = points[Math.max(i - 2, 0)];
                float[] next = points[Math.min(i + 1, points.length - 1)];
                float prevDx = (cur[0] - before[0]) * intensity;
                float prevDy = (cur[1] - before[1]) * intensity;
                float curDx = (next[0] - prev[0]) * intensity;
                float curDy = (next[1] - prev[1]) * intensity;
                path.cubicTo(prev[0] + prevDx, prev[1] + prevDy, cur[0] - curDx, cur[1] - curDy, cur[0], cur[1]);
            } else if (mode == 4) {
                float midX = (prev[0] + cur[0]) / 2f;
                path.cubicTo(midX, prev[1], midX, cur[1], cur[0], cur[1]);
            } else {
                path.lineTo(cur[0], cur[1]);
            }
        }
        if (dataSet.OooOoo0) {
            drawFill(canvas, path, points[0][0], points[points.length - 1][0], dataSet);
        }
        renderPaint.setStyle(Paint.Style.STROKE);
        renderPaint.setColor(dataSet.getColor());
        canvas.drawPath(path, renderPaint);
    }

    /** Fills the area between the line and the bottom of the content with the set's drawable
     *  (or, without one, its line colour made translucent). */
    private void drawFill(Canvas canvas, Path line, float firstX, float lastX, LineDataSet dataSet) {
        RectF c = viewPortHandler.getContentRect();
        Path fill = new Path(line);
        fill.lineTo(lastX, c.bottom);
        fill.lineTo(firstX, c.bottom);
        fill.close();
        Drawable drawable = dataSet.OooOoO0;
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) firstX, (int) c.top, (int) Math.ceil(lastX), (int) c.bottom);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            fillPaint.setColor(dataSet.getColor());
            fillPaint.setAlpha(85);
            canvas.drawPath(fill, fillPaint);
        }
    }

    /** Draws the circles (with their holes) at the points of the sets that ask for them. */
    public void drawExtras(Canvas canvas) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            if (!set.Oooo0O0) {
                continue;
            }
            for (float[] p : pixelPoints(set)) {
                circlePaint.setColor(set.getCircleColor());
                canvas.drawCircle(p[0], p[1], set.getCircleRadius(), circlePaint);
                if (set.Oooo0OO) {
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawCircle(p[0], p[1], set.getCircleRadius() / 2, circlePaint);
                }
            }
        }
    }

    /** Draws the highlight lines through the highlighted entry (none when highlight is null). */
    public void drawHighlighted(Canvas canvas, Highlight highlight) {
        LineData data = chart.getLineData();
        if (data == null || highlight == null) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null || !set.isHighlightEnabled()) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX()) {
                float[] p = {e.getX(), e.getY() * animator.getPhaseY()};
                chart.getTransformer(set.getAxisDependency()).OooOO0(p);
                highlightPaint.setStrokeWidth(set.getHighlightLineWidth());
                drawHighlightLines(canvas, p[0], p[1], set);
                return;
            }
        }
    }

    /** The vertical and horizontal lines through the pixel (x, y), across the content, as the set
     *  asks. */
    protected void drawHighlightLines(Canvas canvas, float x, float y, LineDataSet set) {
        RectF c = viewPortHandler.getContentRect();
        if (set.OooOo0) {
            canvas.drawLine(x, c.top, x, c.bottom, highlightPaint);
        }
        if (set.OooOo0O) {
            canvas.drawLine(c.left, y, c.right, y, highlightPaint);
        }
    }
}
