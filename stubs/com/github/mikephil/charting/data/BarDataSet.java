// Stand-in for MPAndroidChart's BarDataSet: a set of bars.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    /** The colour of the bars' borders. */
    public int OooOo0o = Color.BLACK;
    /** The colour of the shadow behind each bar (drawn when the chart asks for shadows). */
    public int OooOo0O = Color.LTGRAY;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** A set without a label. */
    public BarDataSet(List<BarEntry> entries) {
        this(entries, null);
    }
}
