// Stand-in for MPAndroidChart's BarEntry: a bar -- one value, or a stack of values whose
// positive and negative parts are summed.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    /** The stacked values (null for a single value). */
    public float[] OoooOo0;
    /** The sum of the stack's positive values. */
    public float OoooOoo;
    /** The sum of the stack's negative values, as a positive number. */
    public float Ooooo00;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.OoooOo0 = vals;
        for (float v : vals) {
            if (v <= 0f) {
                Ooooo00 += Math.abs(v);
            } else {
                OoooOoo += v;
            }
        }
    }

    private static float sum(float[] vals) {
        float total = 0f;
        if (vals != null) {
            for (float v : vals) {
                total += v;
            }
        }
        return total;
    }

    public float[] getYVals() {
        return OoooOo0;
    }
}
