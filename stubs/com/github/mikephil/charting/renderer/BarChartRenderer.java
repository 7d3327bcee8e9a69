// Stand-in for MPAndroidChart's BarChartRenderer: draws a bar chart's sets, each through its own
// buffer of bar rectangles turned into pixels, in the set's colours, with a shadow behind each bar
// when the chart asks for shadows. A chart given a renderer draws its data through it.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {
    public final BarChart chart;
    public final ChartAnimator animator;
    public final ViewPortHandler viewPortHandler;
    /** The bars' paint. */
    public final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The paint of the shadows behind the bars. */
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The paint of the bars' borders. */
    public final Paint barBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** One buffer per data set, made when the number of sets changes. */
    public BarBuffer[] barBuffers = new BarBuffer[0];

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        renderPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStyle(Paint.Style.FILL);
        barBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Whether x runs down the side (horizontal bars). */
    protected boolean isHorizontal() {
        return false;
    }

    /** Draws every set that has entries. */
    public void drawData(Canvas canvas) {
        BarData data = chart.getBarData();
        if (data == null) {
            return;
        }
        if (barBuffers.length != data.getDataSetCount()) {
            barBuffers = new BarBuffer[data.getDataSetCount()];
            for (int i = 0; i < barBuffers.length; i++) {
                barBuffers[i] = new BarBuffer(isHorizontal());
            }
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set instanceof BarDataSet && set.getEntryCount() > 0) {
                barBuffers[i].phaseY = animator.getPhaseY();
                drawDataSet(canvas, (BarDataSet) set, i);
            }
        }
    }

    /** Draws the bars of the set at index, each in the set's colour for its bar. */
    public void drawDataSet(Canvas canvas, BarDataSet dataSet, int index) {
        Transformer transformer = chart.OooOOOo(dataSet.OooO0Oo);
        BarBuffer buffer = barBuffers[index];
        buffer.OooO0Oo = chart.getBarData().OooOO0;
        buffer.OooO0O0(dataSet);
        transformer.OooOO0(buffer.OooO0O0);
        RectF content = viewPortHandler.OooO0O0;
        float[] b = buffer.OooO0O0;
        for (int i = 0; i + 3 < b.length; i += 4) {
            if (chart.OooO0OO()) {
                shadowPaint.setColor(dataSet.OooOo0O);
                if (isHorizontal()) {
                    canvas.drawRect(content.left, b[i + 1], content.right, b[i + 3], shadowPaint);
                } else {
                    canvas.drawRect(b[i], content.top, b[i + 2], content.bottom, shadowPaint);
                }
            }
            renderPaint.setColor(dataSet.getColor(i / 4));
            canvas.drawRect(b[i], b[i + 1], b[i + 2], b[i + 3], renderPaint);
        }
    }
}
