// Stand-in for MPAndroidChart's BarBuffer: the rectangles of a bar set's bars in values, four
// numbers a bar (left, top, right, bottom), one bar per entry or per value of a stacked entry.
// On a horizontal bar chart top and bottom are x values and left and right y values.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarBuffer {
    /** The rectangles, four numbers a bar. */
    public float[] OooO0O0 = new float[0];
    /** The width of a bar, in x units. */
    public float OooO0Oo = 1f;
    /** The share of each value drawn (the chart's y phase). */
    public float phaseY = 1f;
    private final boolean horizontal;

    public BarBuffer(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /** Fills the rectangles from the set's entries; stacked values sit end to end from 0,
     *  positive ones one way and negative ones the other. */
    public void OooO0O0(BarDataSet set) {
        int size = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float[] vals = set.getEntryForIndex(i).getYVals();
            size += 4 * (vals == null ? 1 : vals.length);
        }
        float[] buffer = new float[size];
        float half = OooO0Oo / 2f;
        int index = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float x = e.getX();
            float[] vals = e.getYVals();
            if (vals == null) {
                index = put(buffer, index, x, half, 0f, e.getY());
                continue;
            }
            float pos = 0f;
            float neg = 0f;
            for (float v : vals) {
                float from = v >= 0 ? pos : neg;
                float to = from + v;
                if (v >= 0) {
                    pos = to;
                } else {
                    neg = to;
                }
                index = put(buffer, index, x, half, from, to);
            }
        }
        OooO0O0 = buffer;
    }

    private int put(float[] buffer, int index, float x, float half, float from, float to) {
        float low = Math.min(from, to) * phaseY;
        float high = Math.max(from, to) * phaseY;
        if (horizontal) {
            buffer[index] = low;
            buffer[index + 1] = x - half;
            buffer[index + 2] = high;
            buffer[index + 3] = x + half;
        } else {
            buffer[index] = x - half;
            buffer[index + 1] = high;
            buffer[index + 2] = x + half;
            buffer[index + 3] = low;
        }
        return index + 4;
    }
}
