// Stand-in for MPAndroidChart's LineChart: draws each line set through its renderer (a
// LineChartRenderer unless another is set) as a line (or curve) through its points, with the area
// under it filled, circles at the points and the highlighted point's lines, and values above the
// points when asked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private LineChartRenderer renderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** Draws the data through renderer from now on (null: the chart's own renderer again). */
    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer != null ? renderer : new LineChartRenderer(this, mAnimator, mViewPortHandler);
        invalidate();
    }

    /** The renderer the data is drawn through. */
    public LineChartRenderer getRenderer() {
        return renderer;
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
        renderer.drawData(canvas);
        renderer.drawExtras(canvas);
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = valueToPixel(e.getX(), e.getY() * phaseY, set.getAxisDependency());
                // Each value is drawn here as a plain String.valueOf number in the left axis's
                // text colour, unlike MPAndroidChart, whose line renderer formats values with the
                // set's value formatter and draws them in the set's value text colour.
                mTextPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(String.valueOf(e.getY()), p[0], p[1] - set.getCircleRadius() - 4, mTextPaint);
            }
        }
        renderer.drawHighlighted(canvas, mHighlighted);
    }
}
