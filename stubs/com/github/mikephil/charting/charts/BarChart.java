// Stand-in for MPAndroidChart's BarChart: draws each bar set's entries as bars (stacked entries
// as stacks), with their values above (or inside) the bars when asked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/**
 * Unlike the library's BarChart, a tap highlights an entry only when it lands inside that bar's
 * pixel rectangle, running from 0 to its y value; the library instead picks the entry nearest the
 * tap along x.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private boolean fitBars;
    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow;
    private BarChartRenderer renderer;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the x range is widened by half a bar at each end so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
        notifyDataSetChanged();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public BarData getBarData() {
        return mData;
    }

    /** Whether a shadow is drawn behind each bar, across the whole content. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** Whether shadows are drawn behind the bars. */
    public boolean OooO0OO() {
        return drawBarShadow;
    }

    /** Draws the data through renderer from now on (null: the chart's own drawing). */
    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** The renderer set with setRenderer, or null. */
    public BarChartRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected float xPadding() {
        return fitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    /** Bars rise from 0, so the axes take 0 in. */
    @Override
    protected float yAxisMin(YAxis.AxisDependency side) {
        return Math.min(0f, super.yAxisMin(side));
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        IBarDataSet set = mData == null ? null : mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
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
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                barBounds(e.getX() - half, e.getX() + half, 0f, e.getY(), set, barRect);
                if (barRect.contains(px, py)) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }

    private void barBounds(float x0, float x1, float y0, float y1, IBarDataSet set, RectF out) {
        float[] a = valueToPixel(x0, y0, set.getAxisDependency());
        float[] b = valueToPixel(x1, y1, set.getAxisDependency());
        out.set(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (renderer != null) {
            renderer.drawData(canvas);
            return;
        }
        // This built-in drawing never paints bar shadows, whatever setDrawBarShadow holds, while
        // the library draws a shadow behind each bar when that is enabled. The flag is only read
        // back through OooO0OO.
        float half = mData.getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] stack = e.getYVals();
                if (stack == null) {
                    barPaint.setColor(set.getColor(i));
                    barBounds(e.getX() - half, e.getX() + half, 0f, e.getY() * phaseY, set, barRect);
                    canvas.drawRect(barRect, barPaint);
                } else {
                    float pos = 0f;
                    float neg = 0f;
                    for (int k = 0; k < stack.length; k++) {
                        float v = stack[k];
                        float from = v >= 0 ? pos : neg;
                        float to = from + v;
                        if (v >= 0) {
                            pos = to;
                        } else {
                            neg = to;
                        }
                        barPaint.setColor(set.getColor(k));
                        barBounds(e.getX() - half, e.getX() + half, from * phaseY, to * phaseY, set, barRect);
                        canvas.drawRect(barRect, barPaint);
                    }
                    barBounds(e.getX() - half, e.getX() + half, neg * phaseY, pos * phaseY, set, barRect);
                }
                if (set.isDrawValuesEnabled()) {
                    // Value labels take the left axis's text color and formatter here, while the
                    // library uses each data set's own value text color and value formatter.
                    mTextPaint.setColor(mAxisLeft.getTextColor());
                    String text = mAxisLeft.getValueFormatter() == null ? String.valueOf(e.getY())
                            : mAxisLeft.getValueFormatter().getFormattedValue(e.getY());
                    float y = drawValueAboveBar ? barRect.top - 4 : barRect.top + mTextPaint.getTextSize();
                    canvas.drawText(text, barRect.centerX(), y, mTextPaint);
                }
                if (mHighlighted != null && mHighlighted.getDataSetIndex() == s && mHighlighted.getX() == e.getX()) {
                    barPaint.setColor(0x78000000);
                    canvas.drawRect(barRect, barPaint);
                }
            }
        }
    }
}
