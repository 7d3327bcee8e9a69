// Stand-in for MPAndroidChart's LineChart: draws each line set as a line (or curve) through its
// points, with the area under it filled, circles at the points and values above them when asked,
// and the highlighted point's lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        LineDataSet set = mData == null ? null : mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected Highlight highlightAt(float px, float py) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = valueToPixel(e.getX(), e.getY(), set.getAxisDependency());
                float d = Math.abs(p[0] - px);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        RectF c = mViewPortHandler.getContentRect();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            float[][] points = new float[shown][];
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                points[i] = valueToPixel(e.getX(), e.getY() * phaseY, set.getAxisDependency());
            }
            Path path = linePath(points, set.OooOoo);
            if (set.OooOoo0 && shown > 0) {
                drawFill(canvas, path, points[0][0], points[shown - 1][0], set, c);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = valueToPixel(e.getX(), e.getY() * phaseY, set.getAxisDependency());
                if (set.Oooo0O0) {
                    circlePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(p[0], p[1], set.getCircleRadius() * density, circlePaint);
                    if (set.Oooo0OO) {
                        circlePaint.setColor(Color.WHITE);
                        canvas.drawCircle(p[0], p[1], set.getCircleRadius() * density / 2, circlePaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(mAxisLeft.getTextColor());
                    canvas.drawText(String.valueOf(e.getY()), p[0], p[1] - set.getCircleRadius() * density - 4, mTextPaint);
                }
                if (mHighlighted != null && mHighlighted.getDataSetIndex() == s && mHighlighted.getX() == e.getX()) {
                    linePaint.setColor(Color.rgb(255, 187, 115));
                    linePaint.setStrokeWidth(set.getHighlightLineWidth() * density);
                    if (set.OooOo0) {
                        canvas.drawLine(p[0], c.top, p[0], c.bottom, linePaint);
                    }
                    if (set.OooOo0O) {
                        canvas.drawLine(c.left, p[1], c.right, p[1], linePaint);
                    }
                }
            }
        }
    }

    /** The line through the points: mode 3 smooth cubic curves, mode 4 curves leaving and
     *  reaching each point level, any other straight segments. */
    private static Path linePath(float[][] points, int mode) {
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
        return path;
    }

    /** Fills the area between the line and the bottom of the content with the set's drawable
     *  (or, without one, its line colour made translucent). */
    private void drawFill(Canvas canvas, Path line, float firstX, float lastX, LineDataSet set, RectF c) {
        Path fill = new Path(line);
        fill.lineTo(lastX, c.bottom);
        fill.lineTo(firstX, c.bottom);
        fill.close();
        Drawable drawable = set.OooOoO0;
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) firstX, (int) c.top, (int) Math.ceil(lastX), (int) c.bottom);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getColor());
            linePaint.setAlpha(85);
            canvas.drawPath(fill, linePaint);
            linePaint.setAlpha(255);
        }
    }
}
