// Stand-in for MPAndroidChart's LineChart: draws each line set as a line through its points, with
// circles at the points and values above them when asked, and the highlighted point's lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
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
            Path path = new Path();
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = valueToPixel(e.getX(), e.getY() * phaseY, set.getAxisDependency());
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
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
                    if (set.OooOo0O) {
                        canvas.drawLine(p[0], c.top, p[0], c.bottom, linePaint);
                    }
                    if (set.OooOo0) {
                        canvas.drawLine(c.left, p[1], c.right, p[1], linePaint);
                    }
                }
            }
        }
    }
}
