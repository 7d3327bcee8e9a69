// Stand-in for MPAndroidChart's MPPointF: a float point (an offset or position on the chart).
package com.github.mikephil.charting.utils;

public class MPPointF {
    /** The x. */
    public float OoooOOO;
    /** The y. */
    public float OoooOOo;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.OoooOOO = x;
        this.OoooOOo = y;
    }
}
