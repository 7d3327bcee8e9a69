// Stand-in for MPAndroidChart's Transformer: turns values plotted against one y axis of a chart
// into pixels. Points come as (x, y) pairs; on a horizontal bar chart, where x runs down the
// side, as (y, x) pairs, so that a rectangle's left and right stay across the screen.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;

public class Transformer {
    private final BarLineChartBase<?> chart;
    private final YAxis.AxisDependency side;
    private final boolean horizontal;

    public Transformer(BarLineChartBase<?> chart, YAxis.AxisDependency side, boolean horizontal) {
        this.chart = chart;
        this.side = side;
        this.horizontal = horizontal;
    }

    /** Turns the value pairs of pts into pixels, in place. */
    public void OooOO0(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float[] p = horizontal
                    ? chart.valueToPixel(pts[i + 1], pts[i], side)
                    : chart.valueToPixel(pts[i], pts[i + 1], side);
            pts[i] = p[0];
            pts[i + 1] = p[1];
        }
    }

    /** Turns a rectangle of values into pixels, in place. */
    public void OooOOO0(RectF r) {
        float[] pts = {r.left, r.top, r.right, r.bottom};
        OooOO0(pts);
        r.set(pts[0], pts[1], pts[2], pts[3]);
    }
}
